/*
 * Moves the index device list to its next page on a load-more request. It loads only while page
 * does not exceed the page count that IndexDeviceCallback stored in scrollY; otherwise load-more
 * ends.
 */
package com.pelvario.ttb.main;

import com.chad.library.adapter.base.BaseQuickAdapter;

class IndexLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final IndexFragment indexFragment;

    IndexLoadMoreListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        indexFragment.page++;
        indexFragment.needReload = false;
        if (indexFragment.page <= indexFragment.scrollY) {
            indexFragment.loadDevices();
        } else {
            indexFragment.adapter.loadMoreEnd(false);
        }
    }
}
