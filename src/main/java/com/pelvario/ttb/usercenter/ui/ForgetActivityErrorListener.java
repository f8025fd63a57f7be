package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

/**
 * Once the captcha is passed, has the forgot-password activity send the SMS code.
 */
class ForgetActivityErrorListener implements PermissionHelper.ErrorListener {
    final ForgetActivity activity;

    ForgetActivityErrorListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerified(String randStr, String ticket) {
        activity.sendSmsCode(randStr, ticket);
    }
}
