/*
 * Forwards to JsonUtils.fromJson, which returns null for text Gson cannot parse.
 */
package com.pelvario.utillibrary.utils;

public final class JsonHelper {

	public static <T> T fromJson(String json, Class<T> cls) {
		return JsonUtils.fromJson(json, cls);
	}
}
