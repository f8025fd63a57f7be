/*
 * Reply handler for ForgetActivity's verification-code request. Only a reply reporting success
 * starts sendCodeButton's countdown. A reply without success leaves the countdown unstarted, and
 * failures show the server message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtil;

class ForgetVerifyCallback extends ResponseCallback<BaseResponse> {

    final ForgetActivity activity;

    ForgetVerifyCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            activity.sendCodeButton.startCountDown();
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        ToastUtil.show(msg);
    }
}
