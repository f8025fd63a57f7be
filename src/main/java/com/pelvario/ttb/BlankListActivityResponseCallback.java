/*
 * Applies an order-list page reply to BlankListActivity. On success it replaces the rows when
 * loading is set and appends them otherwise. It then recomputes totalPages, sets the adapter's
 * load-more state and stops the refresh spinner. On failure it undoes a load-more page step and
 * turns paging back on.
 */
package com.pelvario.ttb;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;

class BlankListActivityResponseCallback extends ResponseCallback<OrderListResponseBean> {
    final BlankListActivity list;

    BlankListActivityResponseCallback(BlankListActivity blankListActivity) {
        list = blankListActivity;
    }

    @Override
    public void onDataSuccess(OrderListResponseBean orderListResponseBean) {
        if (orderListResponseBean.isSuccess()) {
            if (list.loading) {
                list.adapter.setNewData(orderListResponseBean.getData().getRows());
            } else {
                list.adapter.addData(orderListResponseBean.getData().getRows());
            }
            // Rounds up: a total of 25 with pageSize 10 gives 3 pages, a total of 20 gives 2, and
            // a total of 0 gives 0.
            list.totalPages = orderListResponseBean.getData().getTotal() % list.pageSize == 0 ?
                    orderListResponseBean.getData().getTotal() / list.pageSize :
                    orderListResponseBean.getData().getTotal() / list.pageSize + 1;
            // With a total of 0, totalPages is 0, so even page 1 ends paging.
            if (list.page >= list.totalPages) {
                list.adapter.loadMoreEnd(false);
            } else {
                //还有下一页
                list.adapter.loadMoreComplete();
            }
            list.adapter.setEnableLoadMore(true);
            list.adapter.notifyDataSetChanged();
            list.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // Only load-more raises page, so only then is it stepped back; a refresh stays on page 1.
        if (!list.loading) {
            list.page--;
        }
        list.adapter.setEnableLoadMore(true);
        list.refreshLayout.setRefreshing(false);
    }
}
