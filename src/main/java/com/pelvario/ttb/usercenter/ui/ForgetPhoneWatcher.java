/*
 * Like the password and code watchers, re-runs the activity's button check after each edit to the
 * phone field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ForgetPhoneWatcher extends SimpleTextWatcher {
    final ForgetActivity activity;

    ForgetPhoneWatcher(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
