// Stand-in for CityPicker (com.lljjcoder.Interface): gets the picked province, city and district (null where a level is empty), or the cancel.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
	public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
	}

	public void onCancel() {
	}
}
