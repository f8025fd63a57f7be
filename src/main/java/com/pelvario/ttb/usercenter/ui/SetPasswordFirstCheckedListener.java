/*
 * Mirrors the first toggle's checked state onto the new-password field, making it visible when
 * true and hidden when false.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class SetPasswordFirstCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final LoginSetPasswordActivity activity;

    SetPasswordFirstCheckedListener(LoginSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.passwordInput.setPasswordVisible(b);
    }
}
