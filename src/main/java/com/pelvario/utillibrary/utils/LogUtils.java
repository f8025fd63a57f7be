/*
 * Writes debug-level logs. Every shortcut passes through log into logWithTag under the fixed tag
 * "LogUtils".
 */
package com.pelvario.utillibrary.utils;

import android.util.Log;

/** Debug log (android.util.Log). */
public final class LogUtils {
	private static final String TAG = "LogUtils";

	public static void logWithTag(String tag, String msg) {
		// String.valueOf makes a null message log as the text "null".
		Log.d(tag, String.valueOf(msg));
	}

	public static void log(Object msg) {
		logWithTag(TAG, String.valueOf(msg));
	}

	public static void d(Object msg) {
		log(msg);
	}

	public static void print(String msg) {
		log(msg);
	}

	public static void debug(String msg) {
		log(msg);
	}
}
