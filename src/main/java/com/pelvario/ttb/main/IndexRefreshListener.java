/*
 * Pull-to-refresh handler for the index fragment. It calls loadByCity with the selected city id,
 * then resets paging to page 1 and reloads the devices, so the device callback replaces the list
 * instead of appending to it.
 */
package com.pelvario.ttb.main;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class IndexRefreshListener implements OnRefreshListener {
    final IndexFragment indexFragment;

    IndexRefreshListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        indexFragment.loadByCity(indexFragment.selectedCityId);
        indexFragment.page = 1;
        indexFragment.needReload = true;
        indexFragment.loadDevices();
    }
}
