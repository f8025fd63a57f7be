/*
 * Handles the reply to the payment-password validation request. On a success response it either
 * calls verifyFingerprint when the screen was opened for an out-of-date fingerprint, or closes the
 * screen, records the current time for the session user and opens RemainingActivity. Failures and
 * unsuccessful responses do nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;

/**
 * 请求回调
 */
class PayPwdValidateCallback extends ResponseCallback<BaseResponse> {
    final PayPwdValidateActivity activity;
    PayPwdValidateCallback(PayPwdValidateActivity payPwdValidateActivity) {
        activity = payPwdValidateActivity;
    }
    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            if (activity.fromFingerOutDate) {
                activity.verifyFingerprint();
                return;
            }
            activity.finish();
            // The key is the session user id turned into a string by + "", and the value is the
            // current time in epoch milliseconds.
            MainApplication.getEventDurations().put(MainApplication.initSdkConfig().getSessionUserId() + "", Long.valueOf(System.currentTimeMillis()));
            Intent intent = new Intent(activity, RemainingActivity.class);
            activity.startActivity(intent);
        }
    }
    @Override
    public void onFailure(String code, String message) {
    }
}
