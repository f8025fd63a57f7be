/*
 * Receives the fingerprint result for PayPwdValidateActivity; loading is dismissed either way,
 * then success shows a reset-done toast and closes the screen, while failure shows a retry-or-exit
 * toast and keeps it open.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.utillibrary.utils.ToastUtils;

class PayPwdValidateFingerprintCallback implements FingerManager.FingerResultListener {
    final PayPwdValidateActivity activity;

    PayPwdValidateFingerprintCallback(PayPwdValidateActivity payPwdValidateActivity) {
        activity = payPwdValidateActivity;
    }
    @Override
    public void onFingerprintResult(String message, boolean success) {
        this.activity.dismissLoading();
        if (success) {
            ToastUtils.show("重置成功，请重新验证");
            this.activity.finish();
            return;
        }
        ToastUtils.show("指纹信息获取失败，请重试或退出");
    }
}
