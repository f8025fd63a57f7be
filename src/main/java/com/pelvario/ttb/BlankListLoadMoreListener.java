/*
 * Advances BlankList one page per load-more request. From page 3 of 3, page becomes 4, nothing is
 * requested, and the adapter is told loading has ended.
 */
package com.pelvario.ttb;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BlankListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final BlankList list;

    BlankListLoadMoreListener(BlankList blank) {
        list = blank;
    }

    @Override
    public void onLoadMoreRequested() {
        list.page++;
        list.loading = false;
        if (list.page <= list.totalPages) {
            list.requestOrders();
        } else {
            list.adapter.loadMoreEnd(false);
        }
    }
}
