/*
 * Handles a device list load for UserDeviceListActivity. On success it swaps in the returned
 * devices and redraws the adapter; on failure it hides the empty view and shows the error view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.DeviceListResponseBean;

class UserDeviceListLoadCallback extends ResponseCallback<DeviceListResponseBean> {
    final UserDeviceListActivity activity;

    UserDeviceListLoadCallback(UserDeviceListActivity activity) {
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
        // The content view is shown whatever isSuccess says; when it is false, the old deviceList
        // contents are left in place.
        activity.loadingHelper.showContent();
    }

    @Override
    public void onFailure(String code, String message) {
        activity.adapter.isUseEmpty(false);
        activity.loadingHelper.showError();
    }
}
