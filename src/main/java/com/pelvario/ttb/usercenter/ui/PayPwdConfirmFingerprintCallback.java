/*
 * Receives the fingerprint result for PayPwdConfirmActivity. Loading is dismissed first in both
 * cases, then success opens PayFingerActivity and failure sends the user to main screen position
 * 3.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.ttb.fingerprint.FingerManager;
import com.pelvario.ttb.util.ActivityNavigator;

class PayPwdConfirmFingerprintCallback implements FingerManager.FingerResultListener {
    final PayPwdConfirmActivity activity;

    PayPwdConfirmFingerprintCallback(PayPwdConfirmActivity payPwdConfirmActivity) {
        activity = payPwdConfirmActivity;
    }
    @Override
    public void onFingerprintResult(String message, boolean success) {
        this.activity.dismissLoading();
        if (success) {
            Intent intent = new Intent(this.activity, PayFingerActivity.class);
            this.activity.startActivity(intent);
            // Returning here keeps the success path from also navigating to the main screen.
            return;
        }
        ActivityNavigator.startMainActivityAtPosition(this.activity, 3);
    }
}
