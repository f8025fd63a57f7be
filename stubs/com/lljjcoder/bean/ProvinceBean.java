// Stand-in for CityPicker (com.lljjcoder.bean): a province with its cities ("cityList" in the region JSON).
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {
	private String id;
	private String name;
	private List<CityBean> cityList;

	public String getName() {
		return name;
	}

	public List<CityBean> getCityList() {
		return cityList == null ? new ArrayList<CityBean>() : cityList;
	}
}
