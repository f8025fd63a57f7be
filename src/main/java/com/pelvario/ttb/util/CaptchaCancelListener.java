/*
 * Cancel listener for the captcha dialog. Cancelling does nothing, so the caller's verification
 * listener is not called in that case.
 */
package com.pelvario.ttb.util;

import android.content.DialogInterface;

class CaptchaCancelListener implements android.content.DialogInterface.OnCancelListener {

    final PermissionHelper owner;

    CaptchaCancelListener(PermissionHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
