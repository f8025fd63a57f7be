package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.c.NetworkAwarePageState;

class UserDeviceListTask extends NetworkAwarePageState {

    final UserDeviceListActivity activity;

    UserDeviceListTask(UserDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        // Retry here only unregisters the activity from the event bus.
        activity.unregisterEventBus();
    }
}
