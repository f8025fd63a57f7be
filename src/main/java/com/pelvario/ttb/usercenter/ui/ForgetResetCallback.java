/*
 * Reply handler for ForgetActivity's password reset. It keeps the account and password it was
 * built with and logs in with them when the reply reports success. Failures show the server
 * message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtil;

class ForgetResetCallback extends ResponseCallback<BaseResponse> {

    final ForgetActivity activity;
    final String account;
    final String password;

    ForgetResetCallback(ForgetActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        // A delivered reply whose isSuccess is false does nothing, so no login is attempted.
        if (baseResponse.isSuccess()) {
            activity.login(account, password);
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        ToastUtil.show(msg);
    }
}
