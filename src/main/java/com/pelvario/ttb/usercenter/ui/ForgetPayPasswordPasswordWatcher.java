/*
 * Calls the activity's updateButtonState after each edit to the new password. The phone and code
 * watchers do the same, so the button reflects every field.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ForgetPayPasswordPasswordWatcher extends SimpleTextWatcher {
    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordPasswordWatcher(ForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
