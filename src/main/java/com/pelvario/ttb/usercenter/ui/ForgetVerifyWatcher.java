/*
 * Like the phone and password watchers, re-runs the activity's button check after each edit to the
 * code field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ForgetVerifyWatcher extends SimpleTextWatcher {
    final ForgetActivity activity;

    ForgetVerifyWatcher(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
