/*
 * Loads the city list into SelectCityActivity: on success it replaces cityItems with the response
 * data, refreshes the adapter and shows content; on failure it shows the error state.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.CityListResponseBean;

class SelectCityListCallback extends ResponseCallback<CityListResponseBean> {

    final SelectCityActivity activity;

    SelectCityListCallback(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(CityListResponseBean data) {
        // Clear then addAll, so a repeated load replaces the list instead of appending to it.
        activity.cityItems.clear();
        activity.cityItems.addAll(data.getData());
        activity.cityAdapter.notifyDataSetChanged();
        activity.pageStateHelper.showContent();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.pageStateHelper.showError();
    }
}
