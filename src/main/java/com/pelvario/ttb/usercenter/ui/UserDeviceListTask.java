/*
 * Gives UserDeviceListActivity's network-aware page state a retry action that reloads the device
 * list without first switching to a loading view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class UserDeviceListTask extends NetworkAwarePageState {

    final UserDeviceListActivity activity;

    UserDeviceListTask(UserDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        // Retry reloads the device list.
        activity.loadDeviceList();
    }
}
