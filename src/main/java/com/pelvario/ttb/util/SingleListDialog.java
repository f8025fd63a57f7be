/*
 * Wheel dialog used by showListPicker with no preset, so it starts on the first entry. Each row
 * shows the string itself, and outer.super binds the dialog to a DialogUtils instance.
 */
package com.pelvario.ttb.util;

import android.content.Context;

import java.util.List;

class SingleListDialog extends DialogUtils.WheelTextDialog<String> {

    SingleListDialog(DialogUtils outer, Context context, int theme, List<String> values, String value, int textSize,
		     DialogUtils.OnValueSelectedListener<String> listener) {
	outer.super(context, theme, values, value, textSize, listener);
    }

    @Override
    public CharSequence getItemText(String t, int index) {
	return t;
    }
}
