/*
 * After every edit to the confirm field, asks the activity to work out again whether submitting is
 * allowed.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ConfirmPwdTextWatcher extends SimpleTextWatcher {
    final ModifyPayPasswordActivity activity;

    ConfirmPwdTextWatcher(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
