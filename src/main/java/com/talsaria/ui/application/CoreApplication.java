/*
 * Application subclass whose onCreate adds nothing; it holds process-wide statics, a fixed
 * saleChannel and mutable snCode, fLevel and fOrgCode that start empty.
 */
package com.talsaria.ui.application;

import android.app.Application;

/**
 * 项目的全局Application
 *
 */
public class CoreApplication extends Application {
	public static final String saleChannel = "1";
	public static String snCode = "";
	public static String fLevel = "";
	public static String fOrgCode = "";
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
