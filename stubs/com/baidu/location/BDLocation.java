// Stand-in for Baidu location (com.baidu.location.BDLocation): one location result.
package com.baidu.location;

public class BDLocation {
	final String province, city, district;
	final double latitude, longitude;

	/**
	 * This is package-private, so only this package can build a result, unlike Baidu's public
	 * no-argument constructor.
	 */
	BDLocation(String province, String city, String district, double latitude, double longitude) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
