// Stand-in for Tencent captcha (com.tencent.captchasdk.TCaptchaDialog): show() answers a locally made ticket and random string ({"ret":0,"ticket","randstr","appid"}); nothing is sent.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
	final String appId;
	final TCaptchaVerifyListener listener;

	public TCaptchaDialog(Context context, boolean enable, DialogInterface.OnCancelListener cancelListener, String appId, TCaptchaVerifyListener listener, String appName) {
		super(context);
		setOnCancelListener(cancelListener);
		this.appId = appId;
		this.listener = listener;
	}

	@Override
	public void show() {
		String id = UUID.randomUUID().toString().replace("-", "");
		JSONObject result = new JSONObject();
		try {
			// No window appears, and the listener is answered before show() returns, whereas the
			// real dialog waits for the user.
			result.put("ret", 0).put("ticket", "t03" + id).put("randstr", "@" + id.substring(0, 3)).put("appid", appId);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		if (listener != null) listener.onVerifyCallback(result);
	}
}
