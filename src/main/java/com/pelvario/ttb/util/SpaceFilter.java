/*
 * Input filter that drops an insertion only when it is exactly one space; returning null keeps
 * every other edit unchanged.
 */
package com.pelvario.ttb.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 默认的输入限制
 *
 */
final class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	if (" ".equals(source.toString())) {
	    return "";
	}
	return null;
    }

}
