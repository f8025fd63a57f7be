/*
 * Converts the city list response with DataConverter and loads it into DeviceAddActivity's
 * cityPickerView via initNetwork. A failure is ignored and leaves the picker untouched.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.CityListResponeBean;
import com.pelvario.utillibrary.utils.DataConverter;

class DeviceAddCityListCallback extends ResponseCallback<CityListResponeBean> {
    final DeviceAddActivity activity;

    DeviceAddCityListCallback(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }

    @Override
    public void onDataSuccess(CityListResponeBean model) {
        this.activity.cityPickerView.initNetwork(this.activity, DataConverter.convert(model.getData()));
    }
}
