// Stand-in for Tencent XG vendor-channel hook (com.tencent.android.otherPush.b, obfuscated): no vendor channels here, so a(ctx) does nothing.
package com.tencent.android.otherPush;

import android.content.Context;

public class b {
	/** attachBaseContext hook */
	public static void a(Context context) {
	}
}
