/*
 * Page-state hook for the message list. On a network retry it shows the loading state, then calls
 * the activity's initTitlebar.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class MessageListInitTask extends NetworkAwarePageState {
    final MessageListActivity activity;


    MessageListInitTask(MessageListActivity activity){
        this.activity = activity;
    }
    @Override
    protected void onNetworkRetry() {
        activity.refreshHelper.showLoading();
        activity.initTitlebar();
    }
}
