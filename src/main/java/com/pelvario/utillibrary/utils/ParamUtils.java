/*
 * Serializes the bean to a Gson JSON tree and flattens its top-level entries into a string map. A
 * bean that does not serialize to a JSON object, such as null, makes getAsJsonObject throw.
 */
package com.pelvario.utillibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/** A bean's non-null fields (Gson names) as text request parameters. */
public final class ParamUtils {

	public static Map<String, String> toParams(Object bean) {
		Map<String, String> params = new HashMap<>();
		for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
			JsonElement v = e.getValue();
			// Strings and numbers keep their plain text, for example 5 becomes "5". Nested objects
			// and arrays become JSON text.
			params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
		}
		return params;
	}
}
