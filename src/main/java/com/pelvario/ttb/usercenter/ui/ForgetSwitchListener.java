/*
 * Passes the toggle's checked state straight to ForgetActivity's passwordInput.setPasswordVisible.
 * Checked passes true and unchecked passes false.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class ForgetSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ForgetActivity activity;

    ForgetSwitchListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.passwordInput.setPasswordVisible(isChecked);
    }
}
