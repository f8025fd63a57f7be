/*
 * Calls the activity's updateButtonState after each code edit. The phone and password watchers do
 * the same, so the button reflects every field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ForgetPayPasswordVerifyWatcher extends SimpleTextWatcher {
    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordVerifyWatcher(ForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
