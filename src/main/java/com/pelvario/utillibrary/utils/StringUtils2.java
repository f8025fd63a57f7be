package com.pelvario.utillibrary.utils;

public final class StringUtils2 {

	public static boolean isEmpty(CharSequence s) {
		return StringUtils.isEmpty(s);
	}
}
