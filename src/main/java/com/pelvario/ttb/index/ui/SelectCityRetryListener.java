/*
 * Retry hook for the city page that shows the loading state and then calls the activity's
 * initTitlebar again.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.baselibrary.callback.RetryCallback;

class SelectCityRetryListener extends RetryCallback {

    final SelectCityActivity activity;

    SelectCityRetryListener(SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onNetworkRetry() {
        activity.pageStateHelper.showLoading();
        activity.initTitlebar();
    }
}
