/*
 * Like the phone and code watchers, re-runs the activity's button check after each edit to the
 * password field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ForgetPasswordWatcher extends SimpleTextWatcher {
    final ForgetActivity activity;

    ForgetPasswordWatcher(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
