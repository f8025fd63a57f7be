/*
 * Forwards to KeyboardObserver.hideSoftInput, which does nothing for a null activity.
 */
package com.pelvario.utillibrary.utils;

import android.app.Activity;

public final class KeyboardUtils {

	public static void hideSoftInput(Activity activity) {
		KeyboardObserver.hideSoftInput(activity);
	}
}
