/*
 * Start listener for fingerprint authentication that takes no action when the loading indicator is
 * dismissed.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.fingerprint.FingerManager;

class WalletFingerDialogCallback implements FingerManager.AuthStartListener {
    final WalletFingerActivity activity;

    WalletFingerDialogCallback(WalletFingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingDismissed() {
        // nothing to do
    }
}
