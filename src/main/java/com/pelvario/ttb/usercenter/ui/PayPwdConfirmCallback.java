/*
 * Handles the reply to the payment-password confirmation request for PayPwdConfirmActivity. On
 * data success it either starts fingerprint verification or returns to the main screen; on failure
 * it only hides the loading indicator.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.util.ActivityNavigator;

/**
 * 请求回调
 */
class PayPwdConfirmCallback extends ResponseCallback<BaseResponse> {
    final PayPwdConfirmActivity activity;

    PayPwdConfirmCallback(PayPwdConfirmActivity payPwdConfirmActivity) {
        activity = payPwdConfirmActivity;
    }
    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        // Only the not-ready branch dismisses loading here; the ready branch hands straight to
        // verifyFingerprint with the indicator still showing.
        if (MainApplication.initSdkConfig().isAppReady()) {
            activity.verifyFingerprint();
        } else {
            activity.dismissLoading();
            ActivityNavigator.startMainActivityAtPosition(activity, 3);
        }
    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoading();
    }
}
