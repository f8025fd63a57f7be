/*
 * Caches user info on RemainingActivity for the Alipay bind click, which checks it for null. A
 * failed or empty response keeps any earlier value, and every outcome dismisses the loading view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;

class UserInfoCallback extends ResponseCallback<UserInfoResponseBean> {

    final RemainingActivity activity;

    UserInfoCallback(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(UserInfoResponseBean response) {
        if (response.isSuccess() && response.getData() != null)
            activity.userInfo = response.getData();

        activity.dismissLoading();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoading();
    }
}
