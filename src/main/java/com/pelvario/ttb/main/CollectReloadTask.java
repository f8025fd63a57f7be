/*
 * Page-state hook for the collect fragment: when a network retry is requested, it switches the
 * page to its loading view and requests the collect list again.
 */
package com.pelvario.ttb.main;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class CollectReloadTask extends NetworkAwarePageState {
    final CollectFragment collectFragment;

    CollectReloadTask(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    @Override
    protected void onNetworkRetry() {
        collectFragment.loadingHelper.showLoading();
        collectFragment.loadCollectList();
    }
}
