package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

/**
 * Shared by the merchant and the installer device screens; refreshes the host's "next" button.
 */
class AddressTextWatcher extends SimpleTextWatcher {
    final DeviceAddActivity activity;
    final DeviceAddInstallerActivity installerActivity;

    AddressTextWatcher(DeviceAddActivity activity) {
        this.activity = activity;
        this.installerActivity = null;
    }

    AddressTextWatcher(DeviceAddInstallerActivity activity) {
        this.activity = null;
        this.installerActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity != null) {
            activity.updateSubmitState();
        } else {
            installerActivity.syncRequestBean();
        }
    }
}
