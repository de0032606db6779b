/*
 * Keeps a static list of activities that other code adds to; exitClient finishes every one not
 * already finishing, empties the list, then also finishes ctx if it is an activity.
 */
package com.talsaria.ui.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，退出时一并关闭
 */
public abstract class CloseActivityClass {

	public static List<Activity> acList = new ArrayList<Activity>();

	public static void exitClient(Context ctx) {
		for (Activity activity : acList) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		acList.clear();
		if (ctx instanceof Activity) {
			((Activity) ctx).finish();
		}
	}
}
