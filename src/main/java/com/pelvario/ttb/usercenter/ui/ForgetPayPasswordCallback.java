/*
 * Handles the response to the pay-password SMS request. The send-code button starts its countdown
 * only when the response carries the success flag, and a failure shows the server message as an
 * error toast.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtilsHW;

class ForgetPayPasswordCallback extends ResponseCallback<BaseResponse> {

    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordCallback(ForgetPayPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            activity.sendCodeButton.startCountDown();
        }
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ToastUtilsHW.showError(message);
    }
}
