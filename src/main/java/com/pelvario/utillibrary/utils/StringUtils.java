/*
 * True for null or a zero-length sequence; whitespace-only text counts as non-empty.
 */
package com.pelvario.utillibrary.utils;

public final class StringUtils {

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}
}
