/*
 * Handles the login response in the forgot-password flow. On success it stores the session id as
 * the token, posts an empty event on the "usercenter_mine_info" tag and opens the main screen at
 * position 0. On failure it sends the user to SMS-code login.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;

import org.simple.eventbus.EventBus;

class ForgetLoginCallback extends ResponseCallback<LoginResponseBean> {

    final ForgetActivity activity;

    ForgetLoginCallback(ForgetActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(LoginResponseBean userInfoResponseBean) {
        MainApplication.initSdkConfig().setToken(userInfoResponseBean.getData().getSessionId());
        EventBus.getDefault().post("","usercenter_mine_info");
        ActivityNavigator.startMainActivityAtPosition(activity, 0);
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ActivityNavigator.startLoginSmsCodeActivity(activity);
    }
}
