package com.pelvario.utillibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colouring. */
public final class StatusBarUtils {

	/** Colours the status bar with color darkened by alpha (0 keeps it, 255 gives black). */
	public static void setColor(Activity activity, int color, int alpha) {
		float f = 1 - alpha / 255f;
		statusBar(activity, Color.rgb((int) (Color.red(color) * f + 0.5), (int) (Color.green(color) * f + 0.5), (int) (Color.blue(color) * f + 0.5)));
	}

	/** Draws the content under the status bar, which is tinted black with alpha; offsetView is moved below it. */
	public static void setTranslucent(Activity activity, int alpha, View offsetView) {
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		statusBar(activity, Color.argb(alpha, 0, 0, 0));
		if (offsetView != null) {
			int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			int top = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
			offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + top, offsetView.getPaddingRight(), offsetView.getPaddingBottom());
		}
	}

	private static void statusBar(Activity activity, int color) {
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
	}
}
