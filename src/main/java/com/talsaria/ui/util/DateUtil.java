/*
 * Reformats timestamps held as "yyyy-MM-dd HH:mm:ss" strings into shorter display forms. Every
 * string method parses with DATE_TIME_PATTERN and hands the Date to format(Date, String). That
 * method returns "" for a null date or an invalid pattern, so bad input yields an empty string
 * rather than an exception, except in format4, which returns its input.
 */
package com.talsaria.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String ISO_DATE_PATTERN = "yyyy-MM-dd";
	
	public static String getNowTime() {
		return format(new Date(), DATE_TIME_PATTERN);
	}

	public static String format(Date date, String pattern) {
		String result = "";
		if (date != null && pattern != null) {
			try {
				result = new SimpleDateFormat(pattern).format(date);
			} catch (IllegalArgumentException e) {
			}
		}
		return result;
	}

	public static String format(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		Date date = null;
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
		}
		// On a parse failure, date stays null and this returns "".
		return format(date, "HH:mm");
	}

	public static String format2(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		String s = "";
		Date d = null;
		try {
			d = sdf.parse(str);

			s = format(d, "yyyy-MM-dd HH:mm");
		} catch (ParseException e) {
			return s;
		}
		return s;
	}

	public static String format3(String str, int minutes) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		String s = "";
		Date d = null;
		try {
			if (str == null) {
				return "";
			}
			d = sdf.parse(str);
		} catch (ParseException e) {
			return s;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);

		calendar.add(Calendar.MINUTE, minutes);
		// "MM-dd HH:mm" is 11 characters. Keeping the first 10 drops the last minute digit, and
		// appending "0" rounds down to ten minutes, so a result time of 14:37 shows as 14:30. The
		// minutes are added first, so a negative value moves the time back.
		String data_01 = format(calendar.getTime(), "MM-dd HH:mm").substring(0,
				10);
		s = data_01 + "0";

		return s;
	}

	public static String format6(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		String s = "";
		Date d = null;
		try {
			if (str == null) {
				return "";
			}
			d = sdf.parse(str);
		} catch (ParseException e) {
			return s;
		}

		s = format(d, "MM-dd HH:mm");

		return s;
	}

	public static String format4(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		Date d = null;
		try {
			if (str == null) {
				return "";
			}
			d = sdf.parse(str);
		} catch (ParseException e) {
			// Unlike the other methods, unparseable input comes back unchanged.
			return str;
		}

		String data_01 = format(d, "MM-dd HH:mm").substring(0, 10);
		return data_01 + "0";
	}

	public static String format(String datestr, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
		String s = "";
		Date d = null;
		try {
			d = sdf.parse(datestr);

			s = format(d, pattern);
		} catch (ParseException e) {
			return s;
		}
		return s;
	}

	public static String getMMDDHHmmTime(String curTime) {
		
		if( !StringUtils.isEmpty(curTime)&&curTime.length()>=13 ){
			// Expects a compact digit string: after ".00" is removed, characters 4 to 11 are read
			// as MMddHHmm and rebuilt as "MM-dd HH:mm". Empty or shorter input is returned as is.
			String tm = curTime.replace(".00", "").substring(4, 12);
			StringBuilder builder = new StringBuilder();
			builder.append(tm.substring(0, 2)).append("-").append(tm.substring(2, 4)).append(" " ).append(tm.substring(4, 6)).append(":").append(tm.substring(6, 8));
			tm = builder.toString();
		return tm;
		}
		return curTime;
	}

}
