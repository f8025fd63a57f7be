/*
 * Loads the next order page for ViewPagerOrderStatusFragment when the list asks for more, or ends
 * load-more once the page count in fragment.position is reached.
 */
package com.pelvario.ttb.usercenter.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class OrderLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final ViewPagerOrderStatusFragment fragment;

    OrderLoadMoreListener(ViewPagerOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.isLoadingMore = false;
        // page is advanced before the check. Example: with position 3, page 2 moves to 3 and is
        // requested; the next call moves to 4 and ends load-more.
        fragment.page++;
        if (fragment.page <= fragment.position) {
            fragment.adapter.setEnableLoadMore(true);
            fragment.adapter.loadMoreComplete();
            fragment.requestOrders();
        } else {
            //数据全部加载完毕
            fragment.adapter.loadMoreEnd();
            fragment.adapter.setEnableLoadMore(false);
        }
    }
}
