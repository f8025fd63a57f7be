/*
 * Handles the response after a first login password is set. Success stores push id, session token
 * and installer flag in the shared SDK config, posts the mine-info event and opens main at
 * position 0. Failure sends the user back to SMS-code login.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;

import org.simple.eventbus.EventBus;

class LoginSetPasswordCallback extends ResponseCallback<LoginResponseBean> {
    final LoginSetPasswordActivity activity;

    LoginSetPasswordCallback(LoginSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(LoginResponseBean loginResponseBean) {
        MainApplication.initSdkConfig().setPushId(loginResponseBean.getData().getPushId());
        MainApplication.initSdkConfig().setToken(loginResponseBean.getData().getSessionId());
        // The flag is true only when getIsInstaller() returns exactly 1; 0 or any other value
        // stores false.
        MainApplication.initSdkConfig().setInstaller(loginResponseBean.getData().getIsInstaller() == 1);
        EventBus.getDefault().post("","usercenter_mine_info");
        ActivityNavigator.startMainActivityAtPosition(activity, 0);
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ActivityNavigator.startLoginSmsCodeActivity(activity);
    }
}
