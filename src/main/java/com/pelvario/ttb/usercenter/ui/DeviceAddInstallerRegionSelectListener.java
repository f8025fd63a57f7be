/*
 * Receives a province, city and district choice for DeviceAddInstallerActivity, stores the names
 * on the activity and passes all three to setArea. Cancelling does nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

class DeviceAddInstallerRegionSelectListener extends OnCityItemClickListener {
    final DeviceAddInstallerActivity activity;

    DeviceAddInstallerRegionSelectListener(DeviceAddInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        // A null province or city keeps the previous name, while a null district becomes "", so
        // setArea never gets an old district.
        if (province != null) {
            this.activity.province = province.getName();
        }
        if (city != null) {
            this.activity.city = city.getName();
        }
        if (district != null) {
            this.activity.district = district.getName();
        } else {
            this.activity.district = "";
        }
        this.activity.setArea(this.activity.province, this.activity.city, this.activity.district);
    }

    @Override
    public void onCancel() {
    }
}
