package com.pelvario.ttb.main;

class IndexRefreshListener implements com.scwang.smartrefresh.layout.c.d {
    final IndexFragment indexFragment;

    IndexRefreshListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        // Reloads by the selected city id, then restarts the device list from page 1 with
        // needReload set.
        indexFragment.loadByCity(indexFragment.selectedCityId);
        indexFragment.page = 1;
        indexFragment.needReload = true;
        indexFragment.loadDevices();
    }
}
