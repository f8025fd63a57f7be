/*
 * Mirrors the second toggle's checked state onto the confirm-password field, making it visible
 * when true and hidden when false.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class SetPasswordSecondCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final LoginSetPasswordActivity activity;

    SetPasswordSecondCheckedListener(LoginSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.confirmPasswordInput.setPasswordVisible(b);
    }
}
