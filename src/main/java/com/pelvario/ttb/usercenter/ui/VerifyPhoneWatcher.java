/*
 * Does the same job as VerifyCodeWatcher for another field: each edit reruns
 * LoginSmsCodeActivity's updateLoginButton.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class VerifyPhoneWatcher extends SimpleTextWatcher {
    final LoginSmsCodeActivity activity;

    VerifyPhoneWatcher(LoginSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
