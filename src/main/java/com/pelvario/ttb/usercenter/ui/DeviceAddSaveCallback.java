/*
 * Handles the device save response for DeviceAddActivity. When isSuccess is true, it requests the
 * device detail for userKey again with the refresh flag set. A false result or a failure changes
 * nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class DeviceAddSaveCallback extends ResponseCallback<BaseResponse> {
    final DeviceAddActivity activity;

    DeviceAddSaveCallback(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }

    @Override
    public void onDataSuccess(BaseResponse model) {
        if (model.isSuccess()) {
            this.activity.requestDeviceDetail(this.activity.userKey, true);
        }
    }
}
