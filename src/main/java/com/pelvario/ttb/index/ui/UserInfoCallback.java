/*
 * Refreshes the stored account balance: on success the account value from the user info is written
 * through the object returned by MainApplication.initSdkConfig(); failures are ignored.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;

class UserInfoCallback extends ResponseCallback<UserInfoResponseBean> {

    final PayResultActivity activity;

    UserInfoCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess( UserInfoResponseBean data) {
        // Both data and accountInfo are checked for null, so a reply missing either leaves the
        // stored money unchanged.
        if (data.getData() != null && data.getData().getAccountInfo() != null) {
            MainApplication.initSdkConfig().setMoney(data.getData().getAccountInfo().getAccount());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
