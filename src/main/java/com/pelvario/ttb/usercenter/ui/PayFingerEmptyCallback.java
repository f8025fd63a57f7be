/*
 * Fingerprint auth start listener for the pay-finger screen; its onLoadingDismissed does nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.fingerprint.FingerManager;

class PayFingerEmptyCallback implements FingerManager.AuthStartListener {
    final PayFingerActivity activity;

    PayFingerEmptyCallback(PayFingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingDismissed() {
    }
}
