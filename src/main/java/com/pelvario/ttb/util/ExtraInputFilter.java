package com.pelvario.ttb.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 表情输入限制: rejects an insert that holds an emoji or another pictographic symbol.
 */
final class ExtraInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
