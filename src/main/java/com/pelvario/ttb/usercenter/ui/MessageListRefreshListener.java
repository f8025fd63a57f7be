package com.pelvario.ttb.usercenter.ui;

/**
 * Pull-to-refresh handler for the message list.
 */
class MessageListRefreshListener implements com.scwang.smartrefresh.layout.c.d {
    final MessageListActivity activity;


    MessageListRefreshListener(MessageListActivity activity){
        this.activity = activity;
    }
    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        // isLoading true makes the reply replace the list. Load-more is off until the reply
        // callback turns it back on, so a page-2 request cannot start during the refresh.
        activity.page = 1;
        activity.isLoading = true;
        activity.adapter.setEnableLoadMore(false);
        activity.loadMessages();
    }
}
