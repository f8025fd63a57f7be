/*
 * Handles the device list response for UserDeviceListActivity. On success it replaces deviceList
 * with the returned data and redraws; on failure it hides the empty view and shows the error view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.DeviceListResponseBean;

class UserDeviceListCallback extends ResponseCallback<DeviceListResponseBean> {
    final UserDeviceListActivity activity;

    UserDeviceListCallback(UserDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(DeviceListResponseBean deviceListResponseBean) {
        if (deviceListResponseBean.isSuccess()) {
            activity.adapter.isUseEmpty(true);
            activity.deviceList.clear();
            activity.deviceList.addAll(deviceListResponseBean.getData());
            activity.adapter.notifyDataSetChanged();
        }
        // The content view is shown even when isSuccess is false, in which case the previous
        // device rows stay on screen.
        activity.loadingHelper.showContent();
    }

    @Override
    public void onFailure(String code, String message) {
        activity.adapter.isUseEmpty(false);
        activity.loadingHelper.showError();
    }
}
