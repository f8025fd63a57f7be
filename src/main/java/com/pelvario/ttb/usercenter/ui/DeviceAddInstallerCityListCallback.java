/*
 * Converts the city list response with DataConverter and loads it into
 * DeviceAddInstallerActivity's cityPicker via initNetwork. A failure is ignored and leaves the
 * picker unchanged.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.CityListResponeBean;
import com.pelvario.utillibrary.utils.DataConverter;

class DeviceAddInstallerCityListCallback extends ResponseCallback<CityListResponeBean> {
    final DeviceAddInstallerActivity activity;

    DeviceAddInstallerCityListCallback(DeviceAddInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }

    @Override
    public void onDataSuccess(CityListResponeBean model) {
        this.activity.cityPicker.initNetwork(this.activity, DataConverter.convert(model.getData()));
    }
}
