/*
 * On a network retry, puts the message-type page's loading view back into its loading state and
 * reruns the activity's title-bar setup.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class MessageTypeListRefreshTask extends NetworkAwarePageState {
    final MessageTypeListActivity activity;

    MessageTypeListRefreshTask(MessageTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        activity.loadingView.showLoading();
        activity.initTitlebar();
    }
}
