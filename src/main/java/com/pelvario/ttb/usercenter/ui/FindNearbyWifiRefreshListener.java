/*
 * Swipe-to-refresh handler. It sets the list's isForeground flag, which the scan button requires,
 * turns off adapter load-more, and then reloads the Wi-Fi list.
 */
package com.pelvario.ttb.usercenter.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class FindNearbyWifiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FindNearbyWifiList list;

    FindNearbyWifiRefreshListener(FindNearbyWifiList list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        list.isForeground = true;
        list.adapter.setEnableLoadMore(false);
        list.refreshWifiList();
    }
}
