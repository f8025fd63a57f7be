/*
 * Handles the reply to the SMS code check for PayPwdSmsActivity; a success response opens
 * PayPwdActivity with the checked code as the "code" extra, while failures and unsuccessful
 * responses do nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class PayPwdSmsVerifyCallback extends ResponseCallback<BaseResponse> {
    final PayPwdSmsActivity activity;
    /**
     * The code that was checked, kept so it can be forwarded to the next screen.
     */
    final String code;

    PayPwdSmsVerifyCallback(PayPwdSmsActivity payPwdSmsActivity, String str) {
        activity = payPwdSmsActivity;
        code = str;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            Intent intent = new Intent(this.activity, PayPwdActivity.class);
            intent.putExtra("code", code);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(String errorCode, String message) {
    }
}
