/*
 * Each edit of the watched field makes LoginActivity rerun updateLoginButton, so the button
 * follows the current input.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class PasswordTextWatcher extends SimpleTextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
