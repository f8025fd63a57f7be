package com.pelvario.utillibrary.utils;

import android.content.Context;

/** The application Context; set from the first Application/Activity seen, else asked of the framework. */
public final class ContextHolder {
	private static Context context;

	static void init(Context c) {
		if (context == null && c != null) {
			Context app = c.getApplicationContext();
			context = app != null ? app : c;
		}
	}

	public static Context getContext() {
		if (context == null) {
			try {
				init((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
			} catch (Exception ignored) {
			}
		}
		return context;
	}
}
