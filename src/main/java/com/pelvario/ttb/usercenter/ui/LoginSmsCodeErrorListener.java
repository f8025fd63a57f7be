package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

/**
 * Passes permission errors straight to the SMS-code activity's own handler.
 */
class LoginSmsCodeErrorListener implements PermissionHelper.ErrorListener {
    final LoginSmsCodeActivity activity;

    LoginSmsCodeErrorListener(LoginSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorCode, String message) {
        activity.handleErrors(errorCode, message);
    }
}
