/*
 * Receives the city list for AdMakeActivity and copies each city's name into accountList and its
 * id, as a string, into areaList. A failure is ignored.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.CityListResponseBean;

class AdMakeCityListCallback extends ResponseCallback<CityListResponseBean> {
    final AdMakeActivity activity;

    AdMakeCityListCallback(AdMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }

    @Override
    public void onDataSuccess(CityListResponseBean model) {
        // Clearing first means a repeated response replaces the names instead of appending
        // duplicates.
        this.activity.accountList.clear();
        for (CityListResponseBean.DataBean item : model.getData()) {
            this.activity.accountList.add(item.getName());
            this.activity.areaList.add("" + item.getId());
        }
    }
}
