/*
 * Calls the activity's updateButtonState after each phone edit. The password and code watchers do
 * the same, so the button reflects every field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ForgetPayPasswordPhoneWatcher extends SimpleTextWatcher {
    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordPhoneWatcher(ForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
