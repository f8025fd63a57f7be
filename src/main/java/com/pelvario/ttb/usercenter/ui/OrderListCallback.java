/*
 * Handles each order page response for ViewPagerOrderStatusFragment. On success it fills or
 * extends the orders list, works out the total page count into fragment.position, and switches
 * load-more on or off. On failure it re-enables load-more, hides the empty view and shows the
 * error view. OrderLoadMoreListener later reads the page count.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;

class OrderListCallback extends ResponseCallback<OrderListResponseBean> {
    final ViewPagerOrderStatusFragment fragment;

    OrderListCallback(ViewPagerOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(OrderListResponseBean orderListResponseBean) {
        if (orderListResponseBean.isSuccess()) {
            fragment.adapter.isUseEmpty(true);
            // Page 1 is a fresh load or refresh, so the old rows are dropped; later pages append
            // to them.
            if (fragment.page == 1) fragment.orders.clear();
            fragment.orders.addAll(orderListResponseBean.getData().getRows());
            // position holds the total page count, rounded up. Example: total 25 with pageSize 10
            // gives 25 / 10 = 2 with a remainder, so position becomes 3; total 20 gives exactly 2.
            if (orderListResponseBean.getData().getTotal() % fragment.pageSize == 0) {
                fragment.position = orderListResponseBean.getData().getTotal() / fragment.pageSize;
            } else {
                fragment.position = orderListResponseBean.getData().getTotal() / fragment.pageSize + 1;
            }
            // Once the page just loaded is the last one or beyond it, load-more is ended and
            // disabled. Otherwise the footer is reset so the next page can be requested.
            if (fragment.page >= fragment.position) {
                fragment.adapter.loadMoreEnd();
                fragment.adapter.setEnableLoadMore(false);
            } else {
                fragment.adapter.setEnableLoadMore(true);
                fragment.adapter.loadMoreComplete();
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.finishRefresh();
        }
        // The content view is shown even when isSuccess is false, but then the list, footer and
        // refresh state stay as they were.
        fragment.loadingHelper.showContent();
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.adapter.setEnableLoadMore(true);
        fragment.refreshLayout.finishRefresh();
        fragment.adapter.isUseEmpty(false);
        fragment.loadingHelper.showError();
    }
}
