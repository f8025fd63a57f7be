/*
 * Retries the order list load for ViewPagerOrderStatusFragment on a network retry from the page
 * state, showing the loading view before requesting orders again.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class OrderRefreshTask extends NetworkAwarePageState {
    final ViewPagerOrderStatusFragment fragment;

    OrderRefreshTask(ViewPagerOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onNetworkRetry() {
        fragment.loadingHelper.showLoading();
        fragment.requestOrders();
    }
}
