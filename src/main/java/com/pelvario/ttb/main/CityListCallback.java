/*
 * Applies a fetched city list to IndexFragment and decides which city to show. When the stored
 * located city is listed and equals the user's chosen city, it becomes the selected city and
 * devices reload from page 1. When the two differ, the fragment may offer a switch-city dialog. In
 * every case it ends by refreshing the selected city id and loading devices and city data, even
 * for an empty list.
 */
package com.pelvario.ttb.main;

import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.CityListResponseBean;
import com.pelvario.utillibrary.utils.AppConfigManager;

// 获取城市列表
class CityListCallback extends ResponseCallback<CityListResponseBean> {

	final IndexFragment fragment;
	
	CityListCallback(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataSuccess(CityListResponseBean bean) {
		fragment.cities = bean.getData();
		
		if (fragment.cities != null && fragment.cities.size() > 0) {
			
			if (!TextUtils.isEmpty(AppConfigManager.getInstance().getString("sharedpreferences_location_city")) && fragment.isLocationCityListed()) {
				
				if (AppConfigManager.getInstance().getString("sharedpreferences_location_city").equals(AppConfigManager.getInstance().getString("sharedpreferences_user_select_city"))) {
					fragment.cityText.setText(AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
					
					fragment.needReload = true;
					fragment.page = 1;
					fragment.selectedCity = AppConfigManager.getInstance().getString("sharedpreferences_location_city");
	        	    fragment.loadDevices();
				}
				else {
					if (TextUtils.isEmpty(fragment.selectedCity)) {
						fragment.cityText.setText(fragment.cities.get(0).getName());
					}
					
					// The dialog shows at most once per fragment, because autoLocateEnabled is
					// cleared first. It also shows only while the stored isClick flag is false.
					if (fragment.autoLocateEnabled && !AppConfigManager.getInstance().getBoolean("isClick")) {
						fragment.autoLocateEnabled = false;
						fragment.showSwitchCityDialog();
					}
				}
			}
			else {
				if (TextUtils.isEmpty(fragment.selectedCity)) {
					fragment.cityText.setText(fragment.cities.get(0).getName());
				}
			}
		}
		
		fragment.updateSelectedCityId();
		fragment.loadDevices();
		fragment.loadByCity(fragment.selectedCityId);
	}

	@Override
	public void onFailure(String code, String desc) {

	}
}
