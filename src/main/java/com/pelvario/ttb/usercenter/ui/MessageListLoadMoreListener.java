/*
 * Load-more handler for the message list. It advances the page, clears isLoading so rows are
 * appended, then loads while page stays within total and otherwise ends load-more.
 */
package com.pelvario.ttb.usercenter.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MessageListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MessageListActivity activity;


    MessageListLoadMoreListener(MessageListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLoadMoreRequested() {
        activity.page++;
        activity.isLoading = false;
        // page is raised before this check. With total 3 and page 3, the next call makes page 4
        // and ends loading without a request.
        if (activity.page <= activity.total) {
            activity.loadMessages();
        } else {
            activity.adapter.loadMoreEnd(false);
        }
    }
}
