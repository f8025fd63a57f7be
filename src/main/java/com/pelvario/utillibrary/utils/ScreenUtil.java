/*
 * Screen width and height in pixels, read from the system Resources' display metrics without
 * needing a Context.
 */
package com.pelvario.utillibrary.utils;

import android.content.res.Resources;

public final class ScreenUtil {

	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
