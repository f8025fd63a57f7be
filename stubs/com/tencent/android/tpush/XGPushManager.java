// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushManager): a local token (a UUID kept in preferences), the bound account kept locally; nothing is sent.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
	static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("xg_push", Context.MODE_PRIVATE);
	}

	/** Answers the device token to the callback on the main looper. */
	public static void registerPush(Context context, final XGIOperateCallback callback) {
		SharedPreferences sp = prefs(context);
		String t = sp.getString("token", null);
		if (t == null) {
			t = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("token", t).apply();
		}
		final String token = t;
		if (callback != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(token, 0);
			}
		});
	}

	public static void bindAccount(Context context, String account) {
		prefs(context).edit().putString("account", account).apply();
	}

	public static void delAccount(Context context, String account) {
		SharedPreferences sp = prefs(context);
		if (account != null && account.equals(sp.getString("account", null))) sp.edit().remove("account").apply();
	}

	public static void unregisterPush(Context context) {
		prefs(context).edit().clear().apply();
	}
}
