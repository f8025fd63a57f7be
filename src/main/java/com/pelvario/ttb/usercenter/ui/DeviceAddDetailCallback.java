/*
 * Receives the device detail for DeviceAddActivity, stores it as deviceDetail, fills the form and
 * hides the loading indicator. On failure it only hides the indicator.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;

class DeviceAddDetailCallback extends ResponseCallback<DeviceDetailResponseBean> {
    final DeviceAddActivity activity;
    final boolean refreshList;

    DeviceAddDetailCallback(DeviceAddActivity activity, boolean refreshList) {
        this.activity = activity;
        this.refreshList = refreshList;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        this.activity.dismissLoading();
    }

    @Override
    public void onDataSuccess(DeviceDetailResponseBean model) {
        // Stored before filling, because DeviceAddSubmitListener later reads the phone number and
        // images from deviceDetail.
        this.activity.deviceDetail = model;
        this.activity.fillDeviceDetail(model, this.refreshList);
        this.activity.dismissLoading();
    }
}
