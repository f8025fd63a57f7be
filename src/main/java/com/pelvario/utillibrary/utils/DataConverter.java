package com.pelvario.utillibrary.utils;

/** Server city list to the JSON text the city picker's initNetwork reads. */
public final class DataConverter {

	public static String convert(Object cityList) {
		return JsonUtils.toJson(cityList);
	}
}
