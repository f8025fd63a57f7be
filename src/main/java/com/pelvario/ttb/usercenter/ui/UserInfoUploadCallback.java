/*
 * Callback for a user info upload request whose success and failure handlers are both empty, so
 * the response does not change the screen.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class UserInfoUploadCallback extends ResponseCallback<BaseResponse>{
    final UserInfoActivity activity;

    UserInfoUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onFailure(String code, String message) {

    }
}
