/*
 * Retry hook for the detail page: it shows the loading state, then reloads by deviceId when opened
 * from the index, otherwise by selectedList.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.baselibrary.callback.RetryCallback;

class GoodsDetailLoadTask extends RetryCallback {

    final GoodsDetailActivity activity;

    GoodsDetailLoadTask(GoodsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        activity.loader.showLoading();
        if (activity.isFromIndex) {
            activity.loadDetail(activity.deviceId);
        } else {
            activity.collectDevices(activity.selectedList);
        }
    }
}
