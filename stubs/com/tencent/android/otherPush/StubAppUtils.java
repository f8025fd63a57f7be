// Stand-in for Tencent XG vendor-channel hook (com.tencent.android.otherPush.StubAppUtils): no vendor channels here, so attachBaseContext(ctx) does nothing.
package com.tencent.android.otherPush;

import android.content.Context;

public class StubAppUtils {
	public static void attachBaseContext(Context context) {
	}
}
