/*
 * Calls PaySettingActivity.enableFingerprint on every switch change, ignoring the new checked
 * value; the fingerprint result later sets the switch from the stored flag.
 */
package com.pelvario.ttb.usercenter.ui;

import com.suke.widget.SwitchButton;

class PaySettingSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final PaySettingActivity activity;

    PaySettingSwitchListener(PaySettingActivity paySettingActivity) {
        activity = paySettingActivity;
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        this.activity.enableFingerprint();
    }
}
