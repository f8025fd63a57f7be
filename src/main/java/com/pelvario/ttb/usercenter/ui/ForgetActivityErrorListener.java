package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

/**
 * Passes permission errors straight to the forgot-password activity's own handler.
 */
class ForgetActivityErrorListener implements PermissionHelper.ErrorListener {
    final ForgetActivity activity;

    ForgetActivityErrorListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorCode, String message) {
        activity.handleErrors(errorCode, message);
    }
}
