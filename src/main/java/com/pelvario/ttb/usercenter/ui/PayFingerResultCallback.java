/*
 * Handles the result of a fingerprint payment check. The result and its extra data are logged
 * first. Success returns to the main screen at position 3 and records the session user. Error
 * codes 12, 11 and 3 send the user to re-enter the payment password. Error 25 has its own message,
 * error 24 shows none, and any other error shows a retry toast.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.fingerprint.TagLogger;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.ToastUtil;

class PayFingerResultCallback implements com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback<com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult> {
    final PayFingerActivity activity;

    PayFingerResultCallback(PayFingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult result) {
        TagLogger.logDebug(activity.fingerManagerTag, "soterdemo: use fingerprint payment result: %s, signature data is: %s", result.toString(),
                result.getExtData() != null ? result.getExtData().toString() : null);
        if (result.isSuccess()) {
            ToastUtil.showToast("验证成功");
            ActivityNavigator.startMainActivityAtPosition(activity,3);
            // Both entries are keyed by the session user id as text: a true flag in
            // AppConfigManager and the current time in the event durations map.
            AppConfigManager.getInstance().putBoolean(MainApplication.initSdkConfig().getSessionUserId() + "", true);
            MainApplication.getEventDurations().put(MainApplication.initSdkConfig().getSessionUserId() + "", System.currentTimeMillis());
        } else if (result.errCode == 12 || result.errCode == 11 || result.errCode == 3) {
            ToastUtil.showToast("指纹信息已更新,请输入交易密码重新生成");
            Intent intent = new Intent(activity, PayPwdValidateActivity.class);
            intent.putExtra("isFromFingerOutDate", true);
            activity.startActivity(intent);
        } else {
            // error code 24 shows no message
            if (result.errCode == 25) {
                ToastUtil.showToast("验证次数过多,验证失败");
            } else if (result.errCode != 24) {
                ToastUtil.showToast("指纹验证失败,请重试或跳过");
            }
        }
    }
}
