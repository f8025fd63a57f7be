package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

/**
 * Passes permission errors straight to the pay-password activity's own handler.
 */
class ForgetPayPasswordErrorListener implements PermissionHelper.ErrorListener {
    final ForgetPayPasswordActivity activity;

    ForgetPayPasswordErrorListener(ForgetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorCode, String message) {
        activity.handleErrors(errorCode, message);
    }
}
