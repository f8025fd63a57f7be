// Stand-in for Umeng common SDK config (com.umeng.commonsdk.UMConfigure, obfuscated member names as called): records nothing, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
	}

	/** setLogEnabled */
	public static void a(boolean enabled) {
	}

	/** setEncryptEnabled */
	public static void c(boolean enabled) {
	}
}
