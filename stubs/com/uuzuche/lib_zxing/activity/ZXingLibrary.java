// Stand-in for the ZXing Android library's ZXingLibrary (com.uuzuche.lib_zxing.activity): records the screen size and density for the scan screen.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
	static int screenWidthPx;
	static int screenHeightPx;
	static float density;

	public static void initDisplayOpinion(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidthPx = dm.widthPixels;
		screenHeightPx = dm.heightPixels;
		density = dm.density;
	}
}
