/*
 * Null-safe checks: isEmpty is true for null or "", and isBlank is also true for whitespace only,
 * so " " is blank but not empty.
 */
package com.talsaria.ui.util;

/**
 * 字符串判空工具类
 */
public abstract class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
