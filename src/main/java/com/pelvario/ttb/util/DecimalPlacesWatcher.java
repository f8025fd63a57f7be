/*
 * TextWatcher that reshapes a decimal number while it is typed, rewriting the EditText and moving
 * the cursor to the end. It keeps at most two digits after the point, turns a bare point into
 * "0.", and does not let a leading zero be followed by another digit.
 */
package com.pelvario.ttb.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数位限制
 *
 */
final class DecimalPlacesWatcher implements TextWatcher {

    DecimalPlacesWatcher(EditText editText) {
	super();
	this.editText = editText;
    }

    private final EditText editText;

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
	if (s.toString().contains(".")) {
	    // "12.345" has its point at index 2, so it is cut to index 5, giving "12.34".
	    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
		s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
		editText.setText(s);
		editText.setSelection(s.length());
	    }
	}
	if (s.toString().trim().substring(0).equals(".")) {
	    s = "0" + s;
	    editText.setText(s);
	    editText.setSelection(2);
	}

	// "05" is cut back to "0", while "0.5" passes.
	if ((s.toString().startsWith("0") && s.toString().trim().length() > 1)
		&& (!s.toString().substring(1, 2).equals("."))) {
	    s = s.subSequence(0, 1);
	    editText.setText(s);
	    editText.setSelection(1);
	    return;
	}
    }
}
