/*
 * On pull-to-refresh, resets ViewPagerOrderStatusFragment to page 1, marks isLoadingMore true,
 * disables load-more while the request runs, and requests orders again; OrderListCallback then
 * re-enables load-more if more pages remain.
 */
package com.pelvario.ttb.usercenter.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderListRefreshListener implements OnRefreshListener {
    final ViewPagerOrderStatusFragment fragment;

    OrderListRefreshListener(ViewPagerOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.isLoadingMore = true;
        fragment.adapter.setEnableLoadMore(false);
        fragment.requestOrders();
    }
}
