/*
 * Refreshes whichever host screen built it after each edit. Each constructor sets one host field
 * and nulls the other.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

/**
 * Shared by the merchant and the installer device screens; refreshes the host's "next" button.
 */
class NameTextWatcher extends SimpleTextWatcher {
    final DeviceAddActivity activity;
    final DeviceAddInstallerActivity installerActivity;

    NameTextWatcher(DeviceAddActivity activity) {
        this.activity = activity;
        this.installerActivity = null;
    }

    NameTextWatcher(DeviceAddInstallerActivity activity) {
        this.activity = null;
        this.installerActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The null check picks the host: a DeviceAddActivity host reruns updateSubmitState,
        // otherwise the installer host resyncs its request bean.
        if (activity != null) {
            activity.updateSubmitState();
        } else {
            installerActivity.syncRequestBean();
        }
    }
}
