/*
 * Looks up this app's PackageInfo through ContextHolder's Context on every call, with no caching.
 */
package com.pelvario.utillibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Version of the installed app package. */
public final class AppUtils {

	private static PackageInfo packageInfo() {
		Context context = ContextHolder.getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getVersionName() {
		PackageInfo info = packageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	public static int getVersionCode() {
		PackageInfo info = packageInfo();
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * Returns the same value as getVersionName.
	 */
	public static String getAppVersionName() {
		return getVersionName();
	}
}
