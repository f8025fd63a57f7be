// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, obfuscated member names as called): no-op recording.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
	/** setCatchUncaughtExceptions */
	public static void b(boolean enabled) {
	}

	/** onResume */
	public static void b(Context context) {
	}

	/** onPause */
	public static void a(Context context) {
	}

	/** onEvent */
	public static void c(Context context, String event) {
	}

	/** onEventObject */
	public static void b(Context context, String event, Map<String, Object> map) {
	}

	/** onEventValue */
	public static void a(Context context, String event, Map<String, String> map, int value) {
	}
}
