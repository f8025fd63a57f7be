/*
 * Each text change in the watched field makes LoginSmsCodeActivity rerun updateLoginButton, so the
 * button follows the input.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class VerifyCodeWatcher extends SimpleTextWatcher {
    final LoginSmsCodeActivity activity;

    VerifyCodeWatcher(LoginSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
