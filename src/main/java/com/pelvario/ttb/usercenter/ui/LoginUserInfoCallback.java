/*
 * Handles the user-info response on the login screen. The main screen opens only when isMerchant
 * equals 1. Any other value, and any failure, leave navigation as it is.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;

class LoginUserInfoCallback extends ResponseCallback<UserInfoResponseBean> {
    final LoginActivity activity;

    LoginUserInfoCallback(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDataSuccess(UserInfoResponseBean userInfoResponseBean) {
        if (userInfoResponseBean.getData().getIsMerchant() == 1) {
            ActivityNavigator.startMainActivity(activity);
        }
    }

    @Override
    public void onFailure(String errorCode, String message) {

    }
}
