// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport.CrashReport): init keeps the settings; nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
	static String appId;
	static boolean debug;
	static UserStrategy strategy;

	public static void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
		appId = id;
		debug = isDebug;
		strategy = userStrategy;
	}

	public static class UserStrategy {
		String appChannel;

		public UserStrategy(Context context) {
		}

		public UserStrategy setAppChannel(String channel) {
			appChannel = channel;
			return this;
		}
	}
}
