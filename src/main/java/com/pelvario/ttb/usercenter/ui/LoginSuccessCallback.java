/*
 * Handles the password-login response. Success binds the push account, saves id, push id and
 * phone, clears leftover profile fields, saves token and installer flag, posts the mine-info
 * event, then routes by origin. Failure only saves the phone number typed in the form.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.tencent.android.tpush.XGPushManager;

import org.simple.eventbus.EventBus;

class LoginSuccessCallback extends ResponseCallback<LoginResponseBean> {

    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(LoginResponseBean loginResponseBean) {
        XGPushManager.bindAccount(activity, loginResponseBean.getData().getPushId());
        MainApplication.initSdkConfig().setUserId(loginResponseBean.getData().getId());
        MainApplication.initSdkConfig().setPushId(loginResponseBean.getData().getPushId());
        MainApplication.initSdkConfig().setPhone(loginResponseBean.getData().getMobileNo());
        // Money, merchant state, nickname and avatar are reset to "" or 0, so values saved for a
        // previous account are not kept.
        MainApplication.initSdkConfig().setMoney("");
        MainApplication.initSdkConfig().setMerchantState(0);
        MainApplication.initSdkConfig().setNickName("");
        MainApplication.initSdkConfig().setAvatarUrl("");
        MainApplication.initSdkConfig().setToken(loginResponseBean.getData().getSessionId());
        MainApplication.initSdkConfig().setInstaller(loginResponseBean.getData().getIsInstaller() == 1);
        EventBus.getDefault().post("","usercenter_mine_info");
        // From the device flow, a non-empty deviceId opens DeviceAddActivity with that id, and a
        // null or empty id calls requestUserInfo instead. Both then finish login. Any other origin
        // starts main and finishes.
        if (activity.fromDevice) {
            if (!TextUtils.isEmpty(activity.deviceId)) {
                Intent intent = new Intent(activity, DeviceAddActivity.class);
                intent.putExtra("deviceId", activity.deviceId);
                activity.startActivity(intent);
            }else {
                activity.requestUserInfo();
            }
            activity.finish();
        } else {
            ActivityNavigator.startMainActivity(activity);
            activity.finish();
        }
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // Saves the typed phone number even though the login failed.
        MainApplication.initSdkConfig().setPhone(activity.phoneInput.getMBaseEditText());
    }
}
