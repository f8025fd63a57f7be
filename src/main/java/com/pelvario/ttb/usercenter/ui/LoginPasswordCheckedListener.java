/*
 * Mirrors the checked state onto the login password field: true makes the password visible and
 * false hides it.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class LoginPasswordCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginPasswordCheckedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.passwordInput.setPasswordVisible(b);
    }
}
