package com.pelvario.ttb.usercenter.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class AdvertAuditRefreshListener implements OnRefreshListener {

    final AdvertAuditStatusFragment fragment;

    AdvertAuditRefreshListener(AdvertAuditStatusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every onRefresh call re-requests the fragment's list; the layout argument goes unused.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.requestList();
    }
}
