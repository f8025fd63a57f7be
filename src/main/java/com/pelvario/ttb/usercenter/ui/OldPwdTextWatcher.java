/*
 * Does the same job as NewPwdTextWatcher: each edit makes ModifyPayPasswordActivity rerun
 * updateSubmitState on its host screen.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class OldPwdTextWatcher extends SimpleTextWatcher {
    final ModifyPayPasswordActivity activity;

    OldPwdTextWatcher(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
