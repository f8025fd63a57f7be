// Stand-in for CityPicker (com.lljjcoder.style.citylist.utils): loads the province list from a region JSON asset once per app.
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.citywheel.CityParseHelper;

public class CityListLoader {
	private static final CityListLoader INSTANCE = new CityListLoader();
	private final CityParseHelper helper = new CityParseHelper();

	public static CityListLoader getInstance() {
		return INSTANCE;
	}

	public void loadProData(Context context, String assetName) {
		helper.initData(context, assetName);
	}
}
