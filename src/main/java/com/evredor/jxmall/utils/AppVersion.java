/*
 * Reads the running app's version name and version code from the package manager.
 */
package com.evredor.jxmall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
	
	/**
	 * 当前版本名字
	 */
	public static String getVersionName(Context context) {
		return getPackageInfo2(context).versionName;
	}

	/**
	 * 当前版本号代码
	 */
	public static int getVersionCode(Context context) {
		return getPackageInfo2(context).versionCode;
	}

	/**
	 * Returns null if the package lookup throws, and both getters then throw a
	 * NullPointerException when they read a field of that null.
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

}
