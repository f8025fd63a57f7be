package com.pelvario.utillibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Gson conversions; a text that is not valid JSON for the class gives null. */
public final class JsonUtils {
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(String json, Class<T> cls) {
		try {
			return GSON.fromJson(json, cls);
		} catch (JsonParseException e) {
			return null;
		}
	}

	public static String toJson(Object src) {
		return GSON.toJson(src);
	}
}
