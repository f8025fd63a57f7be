/*
 * Lazily created singleton over the "app_config" preferences file. It is built from
 * ContextHolder's Context on the first getInstance. put stores String.valueOf of the value and
 * writes it asynchronously with apply. The typed getters parse that text back and fall back to a
 * default.
 */
package com.pelvario.utillibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide key-value store on SharedPreferences; every value is kept as text and parsed on read. */
public final class AppConfigManager {
	private static AppConfigManager instance;
	private final SharedPreferences preferences;

	private AppConfigManager(Context context) {
		preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	public static synchronized AppConfigManager getInstance() {
		if (instance == null) instance = new AppConfigManager(ContextHolder.getContext());
		return instance;
	}

	public void put(String key, Object value) {
		// A null value is stored as null, which SharedPreferences treats as removing the key, so
		// later reads return the default.
		preferences.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	public void putInt(String key, int value) {
		put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		put(key, value);
	}

	/** The stored text, or null. */
	public String get(String key) {
		return preferences.getString(key, null);
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defValue) {
		String value = get(key);
		return value == null ? defValue : value;
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		String value = get(key);
		// parseBoolean gives true only for "true", ignoring case. Any other stored text, such as
		// "1", reads as false rather than defValue.
		return value == null ? defValue : Boolean.parseBoolean(value);
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defValue) {
		try {
			// A missing key passes null to parseInt, which throws NumberFormatException. So an
			// absent value and text such as "12a" both yield defValue.
			return Integer.parseInt(get(key));
		} catch (NumberFormatException e) {
			return defValue;
		}
	}
}
