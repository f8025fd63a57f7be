/*
 * Pull-to-refresh handler. It resets to page 1 and sets isLoading so the response replaces the
 * list instead of appending. Load-more is off during the request, then messages load.
 */
package com.pelvario.ttb.usercenter.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MessageListRefreshListener implements OnRefreshListener {
    final MessageListActivity activity;


    MessageListRefreshListener(MessageListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.isLoading = true;
        activity.adapter.setEnableLoadMore(false);
        activity.loadMessages();
    }
}
