/*
 * Advances the detail list one page per load-more request.
 */
package com.pelvario.ttb.usercenter.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class RemainingLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final RemainingActivity activity;

    RemainingLoadMoreListener(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // page rises before the check: with 3 total pages, a request from page 3 moves to 4 and
        // just ends loading.
        activity.page++;
        activity.resumed = false;
        if (activity.page > activity.selectedType) {
            activity.adapter.loadMoreEnd(false);
        } else {
            activity.loadDetailList();
        }
    }
}
