/*
 * Merges a paged collect-list response into the fragment's items: page 1 replaces the list and
 * later pages append to it. It then stores the total page count in flag, which
 * CollectLoadMoreListener compares pageNum against, and sets the adapter's load-more state, the
 * refresh spinner and the page state.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.collect.bean.CollectListResponseBean;

class CollectListCallback extends ResponseCallback<CollectListResponseBean> {
    final CollectFragment collectFragment;

    CollectListCallback(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    @Override
    public void onDataSuccess(CollectListResponseBean data) {
        collectFragment.adapter.isUseEmpty(true);
        if (data.isSuccess()) {
            if (collectFragment.pageNum == 1) {
                collectFragment.items.clear();
            }
            collectFragment.items.addAll(data.getData().getRows());
            // Ceiling division of total by pageSize. With total 25 and pageSize 10, 25 % 10 is 5,
            // so flag is 25 / 10 + 1 = 3. Total 20 gives exactly 2, and total 0 gives 0.
            collectFragment.flag = data.getData().getTotal() % collectFragment.pageSize == 0 ? data.getData().getTotal() / collectFragment.pageSize : data.getData().getTotal() / collectFragment.pageSize + 1;
            // On the last page, or past it as when total is 0, load-more is ended; otherwise it is
            // re-armed for the next page.
            if (collectFragment.pageNum >= collectFragment.flag) {
                collectFragment.adapter.loadMoreEnd(false);
            } else {
                collectFragment.adapter.loadMoreComplete();
                collectFragment.adapter.setEnableLoadMore(true);
            }
            collectFragment.adapter.notifyDataSetChanged();
            collectFragment.refreshLayout.finishRefresh();

        }
        // Runs whether or not the response reported success, so the loading view gives way to the
        // content in both cases.
        collectFragment.loadingHelper.showContent();
        collectFragment.updateSelectAllState();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // On failure load-more stays enabled so the next page can be requested again, and the
        // error page replaces the content.
        collectFragment.adapter.isUseEmpty(true);
        collectFragment.adapter.setEnableLoadMore(true);
        collectFragment.refreshLayout.finishRefresh();
        collectFragment.loadingHelper.showError();
        collectFragment.updateSelectAllState();
    }
}
