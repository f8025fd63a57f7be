package com.pelvario.utillibrary.utils;

import java.util.regex.Pattern;

public final class PhoneUtils {
	private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

	/** An 11-digit mainland China mobile number (1, then 3-9, then 9 digits). */
	public static boolean isMobileNumber(String phone) {
		return phone != null && MOBILE.matcher(phone).matches();
	}
}
