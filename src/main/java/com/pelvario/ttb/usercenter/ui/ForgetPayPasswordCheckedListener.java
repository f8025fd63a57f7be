/*
 * Toggle listener that mirrors the checked state onto the pay-password field: true makes the
 * password visible, false hides it again.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class ForgetPayPasswordCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordCheckedListener(ForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.passwordInput.setPasswordVisible(b);
    }
}
