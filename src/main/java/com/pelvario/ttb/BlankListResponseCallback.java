/*
 * Feeds an order-list reply into BlankList. A successful page replaces the rows after a refresh or
 * appends them after load-more. It then sets totalPages, then either ends or completes load-more,
 * and stops the refresh spinner. A failure restores the page number that load-more raised.
 */
package com.pelvario.ttb;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;

class BlankListResponseCallback extends ResponseCallback<OrderListResponseBean> {
    final BlankList list;

    BlankListResponseCallback(BlankList blank) {
        list = blank;
    }

    @Override
    public void onDataSuccess(OrderListResponseBean orderListResponseBean) {
        if (orderListResponseBean.isSuccess()) {
            if (list.loading) {
                list.adapter.setNewData(orderListResponseBean.getData().getRows());
            } else {
                list.adapter.addData(orderListResponseBean.getData().getRows());
            }
            // Ceiling of total over pageSize: 31 rows at 10 per page give 4 pages, and 30 rows
            // give 3.
            list.totalPages = orderListResponseBean.getData().getTotal() % list.pageSize == 0 ?
                    orderListResponseBean.getData().getTotal() / list.pageSize :
                    orderListResponseBean.getData().getTotal() / list.pageSize + 1;
            // Reaching or passing the last page ends load-more; on page 2 of 4 it only marks this
            // load complete.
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
        // A refresh did not raise page, so page is left unchanged for it.
        if (!list.loading) {
            list.page--;
        }
        list.adapter.setEnableLoadMore(true);
        list.refreshLayout.setRefreshing(false);
    }
}
