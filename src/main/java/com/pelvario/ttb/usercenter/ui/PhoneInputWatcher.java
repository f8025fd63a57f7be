/*
 * Each text change in the watched field makes WechatBindPhoneActivity rerun updateLoginButton, so
 * the button follows the input.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class PhoneInputWatcher extends SimpleTextWatcher {
    final WechatBindPhoneActivity activity;

    PhoneInputWatcher(WechatBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
