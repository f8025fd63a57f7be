/*
 * Receives the captcha SDK's verification result as JSON. On success it hands the randstr and
 * ticket values to the caller's listener; a load error (-1001) is shown as a toast instead.
 */
package com.pelvario.ttb.util;

import android.text.TextUtils;

import com.pelvario.utillibrary.utils.ToastUtils;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

class CaptchaResultListener implements TCaptchaVerifyListener {

    final PermissionHelper owner;

    final PermissionHelper.ErrorListener callback;

    CaptchaResultListener(PermissionHelper owner, PermissionHelper.ErrorListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onVerifyCallback(JSONObject jsonObject) {
        // If 'ret' is missing or not an int, parsing fails and ret keeps 0, so the success branch
        // is tried. A missing randstr or ticket there throws, is logged, and the callback is
        // skipped.
        int ret = 0;

        try {
            ret = jsonObject.getInt("ret");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String errorMsg = "";
        if (ret == 0) {
            // 验证成功
            try {
                String randStr = jsonObject.getString("randstr");
                String ticket = jsonObject.getString("ticket");
                if (callback != null) {
                    callback.onVerified(randStr, ticket);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (ret == -1001) {
            errorMsg = String.format("验证码加载错误:%s", jsonObject.toString());
        }
        // Return codes other than 0 and -1001 leave errorMsg empty, so nothing is shown for them.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }/*回调结束*/
}
