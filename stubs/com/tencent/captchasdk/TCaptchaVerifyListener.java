// Stand-in for Tencent captcha (com.tencent.captchasdk.TCaptchaVerifyListener): receives the verify result JSON.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
	void onVerifyCallback(JSONObject result);
}
