/*
 * Gives RemainingActivity's page state a retry action that shows the loading view first, then
 * re-requests the detail list.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class RemainingBaseTask extends NetworkAwarePageState {

    final RemainingActivity activity;

    RemainingBaseTask(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        activity.loadingHelper.showLoading();
        activity.loadDetailList();
    }
}
