/*
 * Handles the server reply to a DeviceSetInstallerFinishActivity request. Every delivered reply
 * and every failure dismisses the loading. Only a reply with isSuccess true navigates to the main
 * activity at position 0.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.util.ActivityNavigator;

class DeviceSetInstallerFinishSubmitCallback extends ResponseCallback<BaseResponse> {

    final DeviceSetInstallerFinishActivity activity;

    DeviceSetInstallerFinishSubmitCallback(DeviceSetInstallerFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        activity.dismissLoading();
        // A delivered reply with isSuccess false just ends the loading, so the user stays on the
        // current screen.
        if (baseResponse.isSuccess()) {
            ActivityNavigator.startMainActivityAtPosition(activity, 0);
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.dismissLoading();
    }
}
