/*
 * Handles the server reply to a DeviceSetFinishActivity request. Loading is dismissed on every
 * delivered reply and on failure. Only a response whose isSuccess is true opens
 * UserDeviceListActivity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class DeviceSetFinishSubmitCallback extends ResponseCallback<BaseResponse> {

    final DeviceSetFinishActivity activity;

    DeviceSetFinishSubmitCallback(DeviceSetFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        activity.dismissLoading();
        // A delivered reply reporting no success only ends the loading and leaves the user on this
        // screen.
        if (baseResponse.isSuccess()) {
            Intent intent = new Intent(activity, UserDeviceListActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.dismissLoading();
    }
}
