/*
 * Static helpers that read device and app details through the context ActivityContextHolder
 * supplies, plus the logged-in organisation's level and code from CoreApplication.
 */
package com.talsaria.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.talsaria.ui.application.CoreApplication;
import com.talsaria.ui.help.ActivityContextHolder;

import java.util.UUID;

/**
 * 设备与应用信息工具类
 */
public abstract class ApkUtil {

	private static Context getCtx() {
		return ActivityContextHolder.getholder().getctx();
	}

	/*
	 * 设备序列号：ANDROID_ID，取不到时生成一个并保存，之后不变
	 */
	public static synchronized String getSncode() {
		// After the first call the value is served from CoreApplication.snCode. When ANDROID_ID is
		// blank, the "sn" entry in the private "device" preferences is used instead, and a new
		// value is generated and saved only if that entry is empty too, so the fallback survives
		// restarts.
		if (StringUtils.isEmpty(CoreApplication.snCode)) {
			String sn = Settings.Secure.getString(getCtx().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (StringUtils.isBlank(sn)) {
				SharedPreferences sp = getCtx().getApplicationContext()
						.getSharedPreferences("device", Activity.MODE_PRIVATE);
				sn = sp.getString("sn", "");
				if (StringUtils.isEmpty(sn)) {
					// A UUID has 32 hex digits once its dashes are removed; the first 16 are kept.
					sn = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
					sp.edit().putString("sn", sn).commit();
				}
			}
			CoreApplication.snCode = sn;
		}
		return CoreApplication.snCode;
	}

	public static int getMetricswidth() {
		return getCtx().getResources().getDisplayMetrics().widthPixels;
	}

	public static int getMetricsHeight() {
		return getCtx().getResources().getDisplayMetrics().heightPixels;
	}

	/*
	 * 登录机构的级别和编号
	 */
	public static String getFlevel() {
		return CoreApplication.fLevel;
	}

	public static String getForgCode() {
		return CoreApplication.fOrgCode;
	}

	public static int getVersionCode() {
		try {
			return getCtx().getPackageManager().getPackageInfo(getCtx().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// Any lookup failure gives 0 instead of throwing.
			return 0;
		}
	}

	public static boolean isMobileNO(String mobile) {
		// Eleven digits in total, the first 1 and the second 3 to 9: "13812345678" matches, while
		// "12812345678" and "1381234567" do not; null gives false.
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}
}
