/*
 * Does the same job as PasswordTextWatcher for another field: each edit reruns LoginActivity's
 * updateLoginButton.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class PhoneTextWatcher extends SimpleTextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
