/*
 * When the code view reports a complete entry, stores it as PayPwdValidateActivity's pwd and
 * enables the login button with its active background and white text.
 */
package com.pelvario.ttb.usercenter.ui;

import com.jalsato.widget.ValidationCodeView;
import com.pelvario.ttb.R;

class PayPwdValidateCodeListener implements ValidationCodeView.OnInputCompletedListener {
    final PayPwdValidateActivity activity;

    PayPwdValidateCodeListener(PayPwdValidateActivity payPwdValidateActivity) {
        activity = payPwdValidateActivity;
    }
    @Override
    public void onInputCompleted(String code) {
        activity.pwd = code;
        activity.loginButton.setEnabled(true);
        activity.loginButton.setBackgroundResource(R.drawable.btn_login_bg);
        activity.loginButton.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
