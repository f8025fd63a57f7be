/*
 * Moves the collect list to its next page when the adapter asks for more. It loads only while
 * pageNum does not exceed the page count that CollectListCallback stored in flag; beyond that,
 * load-more is ended.
 */
package com.pelvario.ttb.main;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CollectLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final CollectFragment collectFragment;

    CollectLoadMoreListener(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        collectFragment.pageNum++;
        collectFragment.needReload = false;
        if (collectFragment.pageNum <= collectFragment.flag) {
            collectFragment.loadCollectList();
        } else {
            collectFragment.adapter.loadMoreEnd(false);
        }
    }
}
