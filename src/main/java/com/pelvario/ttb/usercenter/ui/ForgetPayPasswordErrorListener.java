package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

/**
 * Once the captcha is passed, has the pay-password activity send the SMS code.
 */
class ForgetPayPasswordErrorListener implements PermissionHelper.ErrorListener {
    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordErrorListener(ForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerified(String randStr, String ticket) {
        activity.sendSmsCode(randStr, ticket);
    }
}
