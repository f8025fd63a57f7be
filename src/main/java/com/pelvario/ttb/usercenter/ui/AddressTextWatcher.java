package com.pelvario.ttb.usercenter.ui;

/**
 * The address field refreshes the same state as the name field.
 */
class AddressTextWatcher extends NameTextWatcher {
    AddressTextWatcher(DeviceAddActivity activity) {
        super(activity);
    }

    AddressTextWatcher(DeviceAddInstallerActivity activity) {
        super(activity);
    }
}
