/*
 * After the unbind request, any data-success reply makes PaySettingActivity refresh its status
 * without checking the reply's success flag; failures are ignored.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class PaySettingUnbindCallback extends ResponseCallback<BaseResponse> {
    final PaySettingActivity activity;

    PaySettingUnbindCallback(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }
    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        this.activity.refreshStatus();
    }
    @Override
    public void onFailure(String code, String message) {
    }
}
