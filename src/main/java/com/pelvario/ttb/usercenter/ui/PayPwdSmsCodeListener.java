package com.pelvario.ttb.usercenter.ui;

import com.jalsato.widget.ValidationCodeView;

class PayPwdSmsCodeListener implements ValidationCodeView.d {
    final PayPwdSmsActivity activity;

    PayPwdSmsCodeListener(PayPwdSmsActivity payPwdSmsActivity) {
        activity = payPwdSmsActivity;
    }

    @Override
    public void a(String code) {
        // The code is checked at once; no button is enabled first.
        this.activity.checkAuthCode(code);
    }
}
