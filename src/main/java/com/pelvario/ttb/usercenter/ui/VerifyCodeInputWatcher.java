/*
 * Does the same job as PhoneInputWatcher for a second field: each edit reruns
 * WechatBindPhoneActivity's updateLoginButton.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class VerifyCodeInputWatcher extends SimpleTextWatcher {
    final WechatBindPhoneActivity activity;

    VerifyCodeInputWatcher(WechatBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
