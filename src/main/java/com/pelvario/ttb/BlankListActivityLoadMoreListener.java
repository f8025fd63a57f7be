/*
 * Moves BlankListActivity to the next page when the adapter asks for more rows. It requests that
 * page only while it stays within totalPages; past that it marks the list as ended.
 */
package com.pelvario.ttb;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BlankListActivityLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final BlankListActivity list;

    BlankListActivityLoadMoreListener(BlankListActivity blankListActivity) {
        list = blankListActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        list.page++;
        // Clearing loading makes the response callback append the new rows rather than replace
        // them.
        list.loading = false;
        if (list.page <= list.totalPages) {
            list.requestOrders();
        } else {
            list.adapter.loadMoreEnd(false);
        }
    }
}
