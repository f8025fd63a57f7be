// Stand-in for Umeng common SDK config (com.umeng.commonsdk.UMConfigure): records nothing, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
	}

	public static void setLogEnabled(boolean enabled) {
	}

	public static void setEncryptEnabled(boolean enabled) {
	}
}
