/*
 * Switches UserDeviceListActivity between its two device lists on tab selection: tab 0 loads the
 * device list, and any other tab loads the owned device list.
 */
package com.pelvario.ttb.usercenter.ui;

import com.flyco.tablayout.listener.OnTabSelectListener;

class UserDeviceTabListener implements OnTabSelectListener {
    final UserDeviceListActivity activity;

    UserDeviceTabListener(UserDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int i) {
        // currentTab is set before loading because DeviceEditClickListener reads it to fill the
        // isMerchantDevice extra.
        activity.currentTab = i;
        if(i == 0) {
            activity.loadDeviceList();
        } else {
            activity.loadOwnedDeviceList();
        }
    }

    @Override
    public void onTabReselect(int i) {

    }
}
