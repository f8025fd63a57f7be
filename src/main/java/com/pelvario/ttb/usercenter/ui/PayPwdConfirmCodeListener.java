/*
 * When the code view reports a complete entry, stores it as PayPwdConfirmActivity's confirmedPwd
 * and enables the login button with its active background and white text.
 */
package com.pelvario.ttb.usercenter.ui;

import com.jalsato.widget.ValidationCodeView;
import com.pelvario.ttb.R;

class PayPwdConfirmCodeListener implements ValidationCodeView.OnInputCompletedListener {
    final PayPwdConfirmActivity activity;

    PayPwdConfirmCodeListener(PayPwdConfirmActivity payPwdConfirmActivity) {
        activity = payPwdConfirmActivity;
    }
    @Override
    public void onInputCompleted(String code) {
        activity.confirmedPwd = code;
        activity.loginButton.setEnabled(true);
        activity.loginButton.setBackgroundResource(R.drawable.btn_login_bg);
        activity.loginButton.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
