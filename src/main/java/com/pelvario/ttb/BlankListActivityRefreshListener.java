/*
 * On a swipe refresh, restarts BlankListActivity at page 1 with loading set, so the response
 * replaces the rows. Load-more stays off until that response or failure turns it back on.
 */
package com.pelvario.ttb;

import android.support.v4.widget.SwipeRefreshLayout;

class BlankListActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BlankListActivity list;

    BlankListActivityRefreshListener(BlankListActivity blankListActivity) {
        list = blankListActivity;
    }

    @Override
    public void onRefresh() {
        list.page = 1;
        list.loading = true;
        list.adapter.setEnableLoadMore(false);
        list.requestOrders();
    }
}
