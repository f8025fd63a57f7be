/*
 * Applies one message-list page to the adapter. A response with the success flag replaces or
 * appends rows, works out the page count, sets load-more state and ends the refresh. Failure
 * re-enables load-more, ends the refresh, hides the empty view and shows the error state.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.MessageListResponse;

class MessageListResponseCallback extends ResponseCallback<MessageListResponse> {
    final MessageListActivity activity;

    MessageListResponseCallback(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(MessageListResponse messageListResponse) {
        if (messageListResponse.isSuccess()) {
            activity.adapter.isUseEmpty(true);
            // isLoading is true after pull-to-refresh and false after load-more, which picks
            // replace or append.
            if (activity.isLoading) {
                activity.adapter.setNewData(messageListResponse.getData().getRows());
            }else {
                activity.adapter.addData(messageListResponse.getData().getRows());
            }
            // Rounds total / pageSize up. With 25 items at 10 per page, 25 % 10 is 5, so 25 / 10 +
            // 1 gives 3 pages. 20 gives 2, and 0 gives 0, so page 1 then ends load-more.
            activity.total = messageListResponse.getData().getTotal() % activity.pageSize == 0 ? messageListResponse.getData().getTotal() / activity.pageSize : messageListResponse.getData().getTotal() / activity.pageSize + 1;
            if (activity.page >= activity.total) {
                activity.adapter.loadMoreEnd(false);
            } else {
                //刷新内容，但加载更多没有结束
                activity.adapter.loadMoreComplete();
            }
            activity.adapter.setEnableLoadMore(true);
            activity.adapter.notifyDataSetChanged();
            activity.refreshLayout.finishRefresh();
        }
        // Runs even when the success flag is false, so the content state replaces loading in
        // either case.
        activity.refreshHelper.showContent();
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.adapter.setEnableLoadMore(true);
        activity.refreshLayout.finishRefresh();
        activity.adapter.isUseEmpty(false);
        activity.refreshHelper.showError();
    }
}
