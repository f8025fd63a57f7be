package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

/**
 * Once the captcha is passed, has the SMS-code activity send the SMS code.
 */
class LoginSmsCodeErrorListener implements PermissionHelper.ErrorListener {
    final LoginSmsCodeActivity activity;

    LoginSmsCodeErrorListener(LoginSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerified(String randStr, String ticket) {
        activity.sendSms(randStr, ticket);
    }
}
