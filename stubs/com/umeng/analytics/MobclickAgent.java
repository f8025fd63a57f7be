// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): no-op recording.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Every method here has an empty body and records nothing, unlike Umeng, which records sessions
 * and events.
 */
public class MobclickAgent {
	public static void setCatchUncaughtExceptions(boolean enabled) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String event) {
	}

	public static void onEventObject(Context context, String event, Map<String, Object> map) {
	}

	public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
	}
}
