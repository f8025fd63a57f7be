/*
 * Fills UserInfoActivity from the user info response by storing the data as userInfo, setting the
 * referee hint, calling updateReferee and showing a non-empty name. Failures are ignored.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;

class UserInfoLoadCallback extends ResponseCallback<UserInfoResponseBean> {
    final UserInfoActivity activity;

    UserInfoLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDataSuccess(UserInfoResponseBean userInfoResponseBean) {
        // The referee hint is set before the null-data return below, and only when both the data
        // and the referee are present.
        if (userInfoResponseBean.getData() != null && userInfoResponseBean.getData().getReferee() != null) {
            activity.referText.setHint(userInfoResponseBean.getData().getReferee());
        }
        if (userInfoResponseBean.getData() == null) {
            return;
        }
        //保存数据
        activity.userInfo = userInfoResponseBean.getData();
        activity.updateReferee();
        if (!TextUtils.isEmpty(activity.userInfo.getName())) {
            activity.nickNameText.setText(activity.userInfo.getName());
        }
    }

    @Override
    public void onFailure(String code, String message) {

    }
}
