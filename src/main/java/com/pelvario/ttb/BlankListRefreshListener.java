/*
 * Resets BlankList to page 1 in replace mode and turns off load-more while the refreshed first
 * page is requested.
 */
package com.pelvario.ttb;

import android.support.v4.widget.SwipeRefreshLayout;

class BlankListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BlankList list;

    BlankListRefreshListener(BlankList blank) {
        list = blank;
    }

    @Override
    public void onRefresh() {
        list.page = 1;
        list.loading = true;
        list.adapter.setEnableLoadMore(false);
        list.requestOrders();
    }
}
