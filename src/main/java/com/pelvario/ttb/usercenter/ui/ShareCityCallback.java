/*
 * Feeds the city list into ShareActivity's picker by serializing the response data to JSON and
 * passing it, with the activity, to initNetwork; failures are ignored and the picker stays as it
 * was.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.CityListResponeBean;
import com.pelvario.utillibrary.utils.JsonUtils;

class ShareCityCallback extends ResponseCallback<CityListResponeBean> {

    final ShareActivity activity;

    ShareCityCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(CityListResponeBean response) {
        activity.cityPicker.initNetwork(activity, JsonUtils.toJson(response.getData()));
    }

    @Override
    public void onFailure(String code, String msg) {}
}
