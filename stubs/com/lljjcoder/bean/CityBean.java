// Stand-in for CityPicker (com.lljjcoder.bean): a city with its districts ("cityList" in the region JSON).
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {
	private String id;
	private String name;
	private List<DistrictBean> cityList;

	public String getName() {
		return name;
	}

	public List<DistrictBean> getCityList() {
		return cityList == null ? new ArrayList<DistrictBean>() : cityList;
	}
}
