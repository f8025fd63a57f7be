/*
 * Dialog button handler that forwards a press of the dialog's negative (cancel) button to
 * FingerManager.cancelAuthentication, which does nothing when no canceller is set.
 */
package com.pelvario.ttb.fingerprint;

import android.content.DialogInterface;

/* package */ class CancelClickListener implements DialogInterface.OnClickListener {
    final FingerManager manager;

    CancelClickListener(FingerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.cancelAuthentication();
    }
}
