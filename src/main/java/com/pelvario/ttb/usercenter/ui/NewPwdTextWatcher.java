/*
 * Each text change in the watched field makes ModifyPayPasswordActivity rerun updateSubmitState,
 * so its submit state follows the input.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class NewPwdTextWatcher extends SimpleTextWatcher {
    final ModifyPayPasswordActivity activity;

    NewPwdTextWatcher(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
