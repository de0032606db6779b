/*
 * Returns the MD5 of the text's UTF-8 bytes as lowercase hex: all 32 characters, or for len 16
 * characters 8 to 23; any exception gives "".
 */
package com.talsaria.ui.util;

import java.security.MessageDigest;

/**
 * MD5加密工具类，返回16位或32位小写十六进制串
 */
public abstract class MD5Util16or32 {

	public static String md5(String plainText, int len) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuilder buf = new StringBuilder();
			for (byte b : md.digest(plainText.getBytes("UTF-8"))) {
				buf.append(String.format("%02x", b & 0xff));
			}
			// 16位取32位的中间部分
			return len == 16 ? buf.substring(8, 24) : buf.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
