// Stand-in for CityPicker (com.lljjcoder.bean): a district, read from the region JSON.
package com.lljjcoder.bean;

public class DistrictBean {
	private String id;
	private String name;

	public String getName() {
		return name;
	}
}
