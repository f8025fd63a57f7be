/*
 * Receives Soter fingerprint authentication results for PaySettingActivity's fingerprint switch.
 * The on/off flag is kept in AppConfigManager under the session user id as a string and defaults
 * to false. Success flips that flag, sets the switch from it and releases the fingerprint manager;
 * failure sets the switch back to the stored flag and chooses a message by error code.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.pelvario.ttb.MainApplication;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;

class PaySettingFingerprintCallback implements SoterProcessCallback<SoterProcessAuthenticationResult> {
    final PaySettingActivity activity;

    PaySettingFingerprintCallback(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }
    @Override
    public void onResult(@NonNull SoterProcessAuthenticationResult result) {
        this.activity.dismissLoading();
        if (result.isSuccess()) {
            ToastUtils.show("验证成功");
            // Reads the flag and writes its negation, so a stored false becomes true and a true
            // becomes false.
            AppConfigManager.getInstance().putBoolean(MainApplication.initSdkConfig().getSessionUserId() + "", !AppConfigManager.getInstance().getBoolean(MainApplication.initSdkConfig().getSessionUserId() + "", false));
            this.activity.fingerSwitch.setChecked(AppConfigManager.getInstance().getBoolean(MainApplication.initSdkConfig().getSessionUserId() + "", false));
            this.activity.fingerprintManager.release();
            return;
        }
        // Failure leaves the flag unchanged, so the switch is set back to its stored value.
        this.activity.fingerSwitch.setChecked(AppConfigManager.getInstance().getBoolean(MainApplication.initSdkConfig().getSessionUserId() + "", false));
        // Codes 12, 11 and 3 open PayPwdValidateActivity with isFromFingerOutDate set; 24 shows
        // nothing; 25 shows a too-many-attempts toast and any other code a retry-or-skip toast.
        if (result.errCode == 12 || result.errCode == 11 || result.errCode == 3) {
            ToastUtils.show("指纹信息已更新,请输入交易密码重新生成");
            Intent intent = new Intent(this.activity, PayPwdValidateActivity.class);
            intent.putExtra("isFromFingerOutDate", true);
            this.activity.startActivity(intent);
        } else if (result.errCode != 24) {
            if (result.errCode == 25) {
                ToastUtils.show("验证次数过多,验证失败");
            } else {
                ToastUtils.show("指纹验证失败,请重试或跳过");
            }
        }
    }
}
