/*
 * Ties the confirm-password field's visibility to the third switch, so checking it shows the typed
 * password and unchecking it hides it again.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.CompoundButton;

class PayPasswordThirdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPayPasswordActivity activity;

    PayPasswordThirdSwitchListener(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.confirmPwdInput.setPasswordVisible(isChecked);
    }
}
