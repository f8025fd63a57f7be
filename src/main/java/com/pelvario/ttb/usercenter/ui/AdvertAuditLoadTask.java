/*
 * Retries the advert list load for AdvertAuditStatusFragment on a network retry from the page
 * state, by showing the loading view and calling requestList again.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

class AdvertAuditLoadTask extends NetworkAwarePageState {
    final AdvertAuditStatusFragment fragment;

    AdvertAuditLoadTask(AdvertAuditStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onNetworkRetry() {
        fragment.pageLoader.showLoading();
        fragment.requestList();
    }
}
