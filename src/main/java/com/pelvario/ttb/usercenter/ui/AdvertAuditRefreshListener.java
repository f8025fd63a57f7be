package com.pelvario.ttb.usercenter.ui;

class AdvertAuditRefreshListener implements com.scwang.smartrefresh.layout.c.d {

    final AdvertAuditStatusFragment fragment;

    AdvertAuditRefreshListener(AdvertAuditStatusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every a_ call re-requests the fragment's list; the layout argument goes unused.
     */
    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        fragment.requestList();
    }
}
