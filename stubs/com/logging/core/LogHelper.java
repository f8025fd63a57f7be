// Stand-in for LogHelper (com.logging.core): writes error messages and throwables to the Android log.
package com.logging.core;

import android.util.Log;

public class LogHelper {
	private static final String TAG = "LogHelper";

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}

	public static void printThrowable(Throwable throwable, String message) {
		Log.e(TAG, String.valueOf(message), throwable);
	}
}
