/*
 * Reads and writes string values in one private SharedPreferences file. There are named helpers
 * for the flevel and orgcode keys and generic ones for any key. Every put and remove uses commit,
 * so the change is written before the method returns. A missing key reads back as an empty string,
 * so the exists methods are the only way to tell an absent key from a stored empty value.
 */
package com.talsaria.ui.help;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
	/**
	 * All methods share this one file, so named and generic helpers see the same keys. For
	 * example, putValueByKey with "flevel" overwrites the value putFlevel stored.
	 */
	private static final String PREFS_LEVEL_FILE = "com.zhs.www";
	private static final String F_LEVEL = "flevel";
	private static final String ORG_CODE = "orgcode";

	public static boolean existsFlevel(Context ctx) {
		boolean exists = false;
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_LEVEL_FILE,
				Context.MODE_PRIVATE);

		if (settings != null) {
			exists = settings.contains(F_LEVEL);
		}

		return exists;
	}

	public static boolean existsOrgCode(Context ctx) {
		boolean exists = false;
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_LEVEL_FILE,
				Context.MODE_PRIVATE);

		if (settings != null) {
			exists = settings.contains(ORG_CODE);
		}

		return exists;
	}

	/**
	 * Replaces any earlier value. The boolean result of commit is discarded, so a failed write is
	 * not reported.
	 */
	public static void putFlevel(Context ctx, String flevel) {
		ctx.getSharedPreferences(PREFS_LEVEL_FILE, Context.MODE_PRIVATE).edit()
				.putString(F_LEVEL, flevel).commit();
	}

	public static String getFlevel(Context ctx) {
		return ctx.getSharedPreferences(PREFS_LEVEL_FILE, Context.MODE_PRIVATE)
				.getString(F_LEVEL, "");
	}

	public static void removeFlevel(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences(PREFS_LEVEL_FILE,
				Context.MODE_PRIVATE);
		if (sp != null) {
			sp.edit().remove(F_LEVEL).commit();
		}
	}
	
	public static void putOrgCode(Context ctx, String orgCode) {
		ctx.getSharedPreferences(PREFS_LEVEL_FILE, Context.MODE_PRIVATE).edit()
				.putString(ORG_CODE, orgCode).commit();
	}

	public static String getOrgCode(Context ctx) {
		return ctx.getSharedPreferences(PREFS_LEVEL_FILE, Context.MODE_PRIVATE)
				.getString(ORG_CODE, "");
	}

	public static void removeOrgCode(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences(PREFS_LEVEL_FILE,
				Context.MODE_PRIVATE);
		if (sp != null) {
			sp.edit().remove(ORG_CODE).commit();
		}
	}
	
	public static void putValueByKey(Context ctx, String key,String value) {
		ctx.getSharedPreferences(PREFS_LEVEL_FILE, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	public static String getValueByKey(Context ctx,String key) {
		return ctx.getSharedPreferences(PREFS_LEVEL_FILE, Context.MODE_PRIVATE)
				.getString(key, "");
	}

	/**
	 * Removing a key that is not present leaves the file as it was.
	 */
	public static void removeValueByKey(Context ctx,String key) {
		SharedPreferences sp = ctx.getSharedPreferences(PREFS_LEVEL_FILE,
				Context.MODE_PRIVATE);
		if (sp != null) {
			sp.edit().remove(key).commit();
		}
	}
	
	/**
	 * Checks only whether the key is present, so a key stored with an empty string still counts as
	 * existing.
	 */
	public static boolean existsByKey(Context ctx,String key) {
		boolean exists = false;
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_LEVEL_FILE,
				Context.MODE_PRIVATE);

		if (settings != null) {
			exists = settings.contains(key);
		}

		return exists;
	}
}
