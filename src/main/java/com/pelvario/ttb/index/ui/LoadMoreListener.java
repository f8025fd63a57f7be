/*
 * Fetches the next result page when the adapter asks for more. currentPage is raised before the
 * check, so with totalPages 3 and page 3 shown it becomes 4 and the adapter is told loading has
 * ended instead of searching.
 */
package com.pelvario.ttb.index.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final SearchActivity activity;

    LoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.currentPage++;
        if (activity.currentPage <= activity.totalPages) {
            SearchActivity.startSearch(activity, activity.keyword);
        } else {
            activity.resultAdapter.loadMoreEnd(false);
        }
    }
}
