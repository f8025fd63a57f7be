/*
 * Handles the SMS send response on the SMS-code screen. On success it sets allowBack and starts
 * the send-code button countdown. A response without the success flag does nothing, and a failure
 * shows the server message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtilsHW;

class SmsCodeSendCallback extends ResponseCallback<BaseResponse> {
    final LoginSmsCodeActivity activity;

    SmsCodeSendCallback(LoginSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            activity.allowBack = true;
            activity.sendCodeButton.startCountDown();
        }
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ToastUtilsHW.showError(message);
    }
}
