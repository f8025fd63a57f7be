/*
 * Delegates to PhoneUtils.isMobileNumber, so null gives false.
 */
package com.pelvario.utillibrary.utils;

public final class ValidateUtils {

	public static boolean isPhoneNumber(String phone) {
		return PhoneUtils.isMobileNumber(phone);
	}
}
