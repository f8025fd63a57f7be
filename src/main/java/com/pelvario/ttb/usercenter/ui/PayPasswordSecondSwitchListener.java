/*
 * Ties the new-password field's visibility to the second switch, showing the password while the
 * switch is checked and hiding it otherwise.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class PayPasswordSecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPayPasswordActivity activity;

    PayPasswordSecondSwitchListener(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.newPwdInput.setPasswordVisible(isChecked);
    }
}
