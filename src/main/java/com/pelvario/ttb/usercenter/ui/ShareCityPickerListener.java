/*
 * Copies the names chosen in the city picker onto ShareActivity and passes all three to setArea;
 * cancelling changes nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

class ShareCityPickerListener extends OnCityItemClickListener {

    final ShareActivity activity;

    ShareCityPickerListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        // A null province or city keeps the activity's previous value, while a null district is
        // cleared to an empty string.
        if (province != null) {
            activity.province = province.getName();
        }
        if (city != null) {
            activity.city = city.getName();
        }
        if (district != null) {
            activity.district = district.getName();
        } else {
            activity.district = "";
        }

        //地址
        activity.setArea(activity.province, activity.city, activity.district);
    }

    @Override
    public void onCancel() {
    }
}
