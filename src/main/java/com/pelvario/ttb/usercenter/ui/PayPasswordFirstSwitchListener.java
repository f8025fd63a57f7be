/*
 * Ties the old-password field's visibility to the first switch: checked shows the password,
 * unchecked hides it.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class PayPasswordFirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPayPasswordActivity activity;

    PayPasswordFirstSwitchListener(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.oldPwdInput.setPasswordVisible(isChecked);
    }
}
