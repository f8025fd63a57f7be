/*
 * Hands the completed code from the code view straight to PayPwdSmsActivity.checkAuthCode, with no
 * check of its length or content here.
 */
package com.pelvario.ttb.usercenter.ui;

import com.jalsato.widget.ValidationCodeView;

class PayPwdSmsCodeListener implements ValidationCodeView.OnInputCompletedListener {
    final PayPwdSmsActivity activity;

    PayPwdSmsCodeListener(PayPwdSmsActivity payPwdSmsActivity) {
        activity = payPwdSmsActivity;
    }

    @Override
    public void onInputCompleted(String code) {
        this.activity.checkAuthCode(code);
    }
}
