/*
 * On a network retry, shows the order detail page's loading state again and reruns the activity's
 * title-bar setup.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class OrderDetailRefreshTask extends NetworkAwarePageState {
    final OrderDetailActivity activity;

    OrderDetailRefreshTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        activity.loadingView.showLoading();
        activity.initTitlebar();
    }
}
