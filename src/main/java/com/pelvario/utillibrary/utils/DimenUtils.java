/*
 * Converts dp to pixels with the system display density, and turns scanned QR text into a string
 * map. init only passes the context to ContextHolder.init; neither dp2px nor parseQrResult uses
 * it.
 */
package com.pelvario.utillibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class DimenUtils {

	public static void init(Context context) {
		ContextHolder.init(context);
	}

	public static int dp2px(float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
		// 27.5 + 0.5, which is 28.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(float dp) {
		return dp2px(dp);
	}

	/** Scanned QR text to key/value pairs: a JSON object, or a URL query / "k=v&k2=v2" text. */
	public static Map<String, String> parseQrResult(String text) {
		Map<String, String> result = new HashMap<>();
		if (text == null) return result;
		text = text.trim();
		try {
			// Text starting with '{' is tried as a JSON object. A parse error or a non-object
			// falls through to the query parsing below.
			if (text.startsWith("{")) {
				for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
					// Arrays, nested objects and JSON null are stored as their JSON text.
					result.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
				}
				return result;
			}
		} catch (RuntimeException ignored) {
		}
		for (String pair : text.substring(text.indexOf('?') + 1).split("&")) {
			int eq = pair.indexOf('=');
			// Pairs with no '=' or an empty key are skipped, and a repeated key keeps its last
			// value.
			if (eq > 0) result.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
		}
		return result;
	}
}
