package com.pelvario.ttb.usercenter.ui;

import android.text.TextWatcher;

/**
 * Base of the input watchers below: only afterTextChanged does work.
 */
abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
