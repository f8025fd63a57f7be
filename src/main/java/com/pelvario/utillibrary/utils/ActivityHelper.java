/*
 * addActivity feeds one activity to the weak activity stack, ContextHolder and KeyboardObserver.
 * The stack adds no second entry for an activity it already holds, and ContextHolder keeps only
 * the first Context it receives.
 */
package com.pelvario.utillibrary.utils;

import android.app.Activity;

/** Registers activities (stack, app Context, keyboard listener) and hides the keyboard. */
public final class ActivityHelper {

	public static void addActivity(Activity activity) {
		ActivityStackManager.add(activity);
		ContextHolder.init(activity);
		KeyboardObserver.bind(activity);
	}

	public static void init(Activity activity) {
		// This is the null-guarded form of addActivity.
		if (activity != null) addActivity(activity);
	}

	public static void hideSoftInput(Activity activity) {
		KeyboardObserver.hideSoftInput(activity);
	}

	/**
	 * Makes the same call as hideSoftInput.
	 */
	public static void hideKeyboard(Activity activity) {
		KeyboardObserver.hideSoftInput(activity);
	}
}
