/*
 * Acts on the result of a fingerprint authentication for the wallet activity. On success it shows
 * a toast, finishes the activity, records the current time for the session user and opens
 * RemainingActivity. Error codes 12, 11 and 3 send the user to PayPwdValidateActivity flagged
 * isFromFingerOutDate. Code 24 shows nothing, and 25 and every other code show a failure toast.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.pelvario.ttb.MainApplication;
import com.pelvario.utillibrary.utils.ToastUtils;

class WalletFingerVerifyCallback implements com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback<com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult> {
    final WalletFingerActivity activity;

    WalletFingerVerifyCallback(WalletFingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult result) {
        if (result.isSuccess()) {
            ToastUtils.showToast("验证成功");
            // finish only schedules the close, so the activity is still usable as the Context for
            // the intent started below.
            activity.finish();
            // The session user id is turned into a string key, and its value is the wall-clock
            // time of this success.
            MainApplication.getEventDurations().put("" + MainApplication.initSdkConfig().getSessionUserId(), System.currentTimeMillis());
            Intent spayPwdRemain = new Intent(activity, RemainingActivity.class);
            activity.startActivity(spayPwdRemain);
        } else if (result.errCode == 12 || result.errCode == 11 || result.errCode == 3) {
            // The toast says the fingerprint data has changed and asks for the trading password;
            // the extra below tells the validation screen why it was opened.
            ToastUtils.showToast("指纹信息已更新,请输入交易密码重新生成");
            Intent spayPwdValidate = new Intent(activity, PayPwdValidateActivity.class);
            spayPwdValidate.putExtra("isFromFingerOutDate", true);
            activity.startActivity(spayPwdValidate);
        } else if (result.errCode == 24) {
            // no message for this error code
        } else if (result.errCode == 25) {
            ToastUtils.showToast("验证次数过多,验证失败");
        } else {
            ToastUtils.showToast("指纹验证失败,请重试或跳过");
        }
    }
}
