/*
 * Handles the SMS-code login response in three ways. With the success flag set, it binds the push
 * account, stores user id, push id, token and installer flag, posts the mine-info event, opens
 * main and finishes. Code "User1005" opens the set-password screen with the phone and code.
 * Anything else shows the server message.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ToastUtilsHW;
import com.tencent.android.tpush.XGPushManager;

import org.simple.eventbus.EventBus;

class LoginSmsCodeVerifyCallback extends ResponseCallback<LoginResponseBean> {
    final LoginSmsCodeActivity activity;
    /**
     * Kept only so that the "User1005" path can forward the same phone number and SMS code to the
     * set-password screen.
     */
    final String userPhone;
    final String smsCode;

    LoginSmsCodeVerifyCallback(LoginSmsCodeActivity activity, String userPhone, String smsCode) {
        this.activity = activity;
        this.userPhone = userPhone;
        this.smsCode = smsCode;
    }

    @Override
    public void onDataSuccess(LoginResponseBean loginResponseBean) {
        if (loginResponseBean.isSuccess()) {
            XGPushManager.bindAccount(activity, loginResponseBean.getData().getPushId());
            MainApplication.initSdkConfig().setUserId(loginResponseBean.getData().getId());
            MainApplication.initSdkConfig().setPushId(loginResponseBean.getData().getPushId());
            MainApplication.initSdkConfig().setToken(loginResponseBean.getData().getSessionId());
            MainApplication.initSdkConfig().setInstaller(loginResponseBean.getData().getIsInstaller() == 1);
            EventBus.getDefault().post("","usercenter_mine_info");
            ActivityNavigator.startMainActivityAtPosition(activity, 0);
            // The SMS-code screen finishes only on success. On the "User1005" path it stays below
            // the set-password screen.
            activity.finish();
        } else if ("User1005".equals(loginResponseBean.getCode())) {
            Intent intent = new Intent(activity, LoginSetPasswordActivity.class);
            intent.putExtra("userPhone", userPhone);
            intent.putExtra("smsCode", smsCode);
            activity.startActivity(intent);
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null on.
            ToastUtilsHW.showError(loginResponseBean.getMsg() + "");
        }
    }

    @Override
    public void onFailure(String errorCode, String message) {
        if ("User1005".equals(errorCode)) {
            Intent intent = new Intent(activity, LoginSetPasswordActivity.class);
            intent.putExtra("userPhone", userPhone);
            intent.putExtra("smsCode", smsCode);
            activity.startActivity(intent);
        } else {
            ToastUtilsHW.showError(message + "");
        }
    }

    @Override
    public boolean shouldShowToast() {
        // Returns false. This callback's error toasts come from its own showError calls.
        return false;
    }
}
