/*
 * Bridges FingerManager's onLoadingDismissed notice to PaySettingActivity, whose loading indicator
 * it hides; it keeps no other state.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.fingerprint.FingerManager;

class PaySettingFingerprintCancelListener implements FingerManager.AuthStartListener{
    final PaySettingActivity activity;
    PaySettingFingerprintCancelListener(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }


    @Override
    public void onLoadingDismissed() {
        this.activity.dismissLoading();
    }
}
