/*
 * Builds the JSON body for each server call and posts it through NetUtil.postJsonData, returning
 * that call's String result. Each method fills a fresh JSONObject with its request fields, a
 * plainText/cipherText pair taken from the current millisecond time, and a formatted requestTime.
 * It then posts the text as UTF-8 to a fixed AppConstant URL. Any exception while filling is
 * caught and ignored, so the post still goes out with whatever fields were added before it. The
 * methods share no state, apart from the static CoreApplication.saleChannel and AppConstant values
 * they read at call time.
 */
package com.talsaria.ui.service;

import android.os.Build;

import com.talsaria.ui.application.CoreApplication;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.MD5Util16or32;
import com.talsaria.ui.util.NetUtil;

import java.util.Date;

import org.json.JSONObject;

/*
 * 各种请求服务器服务的类
 */
public class ReportService {

	/**
	 * Sends the installed version code from ApkUtil with terminal "android". It has no device code
	 * field.
	 */
	public static String checkVersion() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("version", ApkUtil.getVersionCode());// 获取版本号
			jsonObject.put("terminal", "android");
			// plainText is this millisecond count as a decimal string, and cipherText is
			// MD5Util16or32.md5 of that same string. Both come from one currentTime value so the
			// pair always matches.
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));// 16位
			// requestTime reads the clock again in getTime, so it can be slightly later than
			// plainText.
			jsonObject.put("requestTime", getTime());
			// If CoreApplication.saleChannel is null, JSONObject.put removes the key, so the body
			// simply lacks defaultSaleChannel.
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);

		} catch (Exception e) {
		}
		// The body is serialized with toString and handed over with the UTF-8 charset name. The
		// caller receives the response text unparsed.
		return NetUtil.postJsonData(AppConstant.CHECK_URL,
				jsonObject.toString(), "UTF-8");
	}

	/**
	 * Sends the device code under "sn", not "snCode" as the report calls do, plus the
	 * authorization code the caller passes in.
	 */
	public static String checkAuth(String authCode) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("sn", ApkUtil.getSncode());
			// clientType is sent as the string "0", not a number, and orgCode as an empty string.
			jsonObject.put("clientType", "0");
			jsonObject.put("orgCode","");
			jsonObject.put("authorizationCode", authCode);			
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));				
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));// 16位
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
			jsonObject.put("deviceType", "android");
			// 获取系统版本号
			jsonObject.put("deviceVersion", Build.VERSION.RELEASE);		
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.LOGIN_URL,
				jsonObject.toString(), "UTF-8");
	}
	
	/**
	 * Sends the phone number with the device code under "sn", clientType "0" and terminal
	 * "android".
	 */
	public static String findAuthorCode(String phone) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("terminal", "android");
			jsonObject.put("sn", ApkUtil.getSncode());
			jsonObject.put("clientType", "0");
			jsonObject.put("phoneNo", phone);	
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));				
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));// 16位
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);					
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.FIND_AUTHORCODE_URL,
				jsonObject.toString(), "UTF-8");
	}

	/**
	 * Three-argument report. subUnit and subFlag pass through unchanged, and a null argument drops
	 * that key because put with null removes the mapping.
	 */
	public static String report(String orgCode, String subUnit, String subFlag) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("orgCode", orgCode);
			// The time range is always sent as two empty strings, not left out.
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			jsonObject.put("subUnit", subUnit);
			jsonObject.put("subFlag", subFlag);
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());

		} catch (Exception e) {
		}

		return NetUtil.postJsonData(AppConstant.REPORT_URL,
				jsonObject.toString(), "UTF-8");
	}

	// /////显示人力/////////
	public static String manpower(String orgCode ) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("orgCode", orgCode);
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);

		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.MAN_POWER_URL,
				jsonObject.toString(), "UTF-8");
	}

	// /////显示人力渠道/////////
	public static String manpowerSubChannel(String orgCode, String subChannel) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("orgCode", orgCode);
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
			jsonObject.put("subChannel", subChannel);

		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.MAN_POWER_SUBCHANNEL_URL,
				jsonObject.toString(), "UTF-8");
	}

	// /////排名表///////
	public static String paiming() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.PAIMING_URL,
				jsonObject.toString(), "UTF-8");
	}

	// /////对比表///////
	public static String duibiao() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			// Reads the static AppConstant.rangeNo at call time, so whatever value it holds at
			// that moment is sent.
			jsonObject.put("rangeNo", AppConstant.rangeNo);
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.THAN_PERFORMANCE_URL,
				jsonObject.toString(), "UTF-8");
	}

	// /////开门红排行榜/////////
	public static String kaimenhong(String orgCode) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.KAIMENHONG_URL,
				jsonObject.toString(), "UTF-8");
	}

	public static String dongfanghong(String orgCode) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.DONGFANGHONG_URL,
				jsonObject.toString(), "UTF-8");
	}

	// ///考勤情况///////
	public static String checkin(String orgCode,String subChannel) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("subChannel",subChannel);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.CHECKIN_URL,
				jsonObject.toString(), "UTF-8");
	}

	// /////显示开门红（按渠道）/////////
	public static String kaimenhong(String orgCode, String subChannel) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
			jsonObject.put("subChannel", subChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.KAIMENHONG_SUBCHANNEL_URL,
				jsonObject.toString(), "UTF-8");
	}

	/**
	 * Same body as the three-argument report with subChannel added last, posted to
	 * REPORT_SUBCHANNEL_URL instead of REPORT_URL.
	 */
	public static String report(String orgCode, String subUnit,
			String subFlag, String subChannel) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			jsonObject.put("subUnit", subUnit);
			jsonObject.put("subFlag", subFlag);
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("subChannel", subChannel);
		} catch (Exception e) {
		}

		return NetUtil.postJsonData(AppConstant.REPORT_SUBCHANNEL_URL,
				jsonObject.toString(), "UTF-8");
	}
	
	public static String effectiveDay(String orgCode){
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.EFFCTIVE_DAY_URL,
				jsonObject.toString(), "UTF-8");
	}
	
	/**
	 * Sends no orgCode: only the device code, an empty time range, the time fields and the sale
	 * channel.
	 */
	public static String zeroBillion() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}

		return NetUtil.postJsonData(AppConstant.ZEROBILLION_URL,
				jsonObject.toString(), "UTF-8");

	}
	
	// /////诺曼底///////////
	public static String normandy(String orgCode) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
		} catch (Exception e) {
		}

		return NetUtil.postJsonData(AppConstant.NORMANDY_URL,
				jsonObject.toString(), "UTF-8");
	}
	
	/**
	 * The level argument is sent under the key "orgLevle" exactly as written, next to orgCode and
	 * subChannel.
	 */
	public static String lynnData(String orgCode, String subChannel,String orgLevle) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("orgLevle", orgLevle);
			jsonObject.put("subChannel", subChannel);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
			jsonObject.put("defaultSaleChannel", CoreApplication.saleChannel);
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.LYNN_URL, jsonObject.toString(),
				"UTF-8");
	}
	
	// ////半年标准保费排行榜
	public static String halfYearStandardList(String orgCode, String subChannel) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("subChannel", subChannel);
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long currentTime = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(currentTime));
			jsonObject.put("cipherText",
					MD5Util16or32.md5(String.valueOf(currentTime), 16));
			jsonObject.put("requestTime", getTime());
		} catch (Exception e) {
		}
		return NetUtil.postJsonData(AppConstant.BBDVL630_URL,
				jsonObject.toString(), "UTF-8");
	}

	/**
	 * Formats a new Date with DateUtil.DATE_TIME_PATTERN, so each request carries the time at
	 * which its body was built.
	 */
	private static String getTime() {
		Date date = new Date();
		return DateUtil.format(date, DateUtil.DATE_TIME_PATTERN);

	}	
}
