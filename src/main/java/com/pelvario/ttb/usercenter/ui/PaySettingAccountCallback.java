/*
 * Fills PaySettingActivity's Alipay binding status from the user-info reply. On a success response
 * with data it stores the Alipay account and labels the status view bound or unbound; otherwise,
 * and on failure, nothing changes.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;

class PaySettingAccountCallback extends ResponseCallback<UserInfoResponseBean> {
    final PaySettingActivity activity;

    PaySettingAccountCallback(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }

    @Override
    public void onDataSuccess(UserInfoResponseBean userInfoResponseBean) {
        if (userInfoResponseBean.isSuccess() && userInfoResponseBean.getData() != null) {
            activity.alipayAccount = userInfoResponseBean.getData().getAccountInfo().getAlipayAccount();
            // TextUtils.isEmpty treats both a null and an empty account as unbound, so either one
            // shows the unbound label.
            if (!TextUtils.isEmpty(userInfoResponseBean.getData().getAccountInfo().getAlipayAccount())) {
                this.activity.statusView.setText("已绑定");
            } else {
                activity.statusView.setText("未绑定");
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
