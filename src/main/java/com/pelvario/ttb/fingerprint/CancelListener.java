/*
 * Handles the dialog being cancelled (back key or outside touch, since it is cancelable) by asking
 * FingerManager to cancel the running authentication.
 */
package com.pelvario.ttb.fingerprint;

import android.content.DialogInterface;

/* package */ class CancelListener implements DialogInterface.OnCancelListener {
    final FingerManager manager;

    CancelListener(FingerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        manager.cancelAuthentication();
    }
}
