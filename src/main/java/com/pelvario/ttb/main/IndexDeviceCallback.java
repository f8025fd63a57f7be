/*
 * Merges a page of devices into the index fragment's list. On page 1 it clears the list, adds the
 * user's own devices first with each marked as self, then adds the ordinary rows; later pages only
 * append rows. It then stores the total page count in scrollY, which IndexLoadMoreListener checks
 * page against, and sets the load-more state, the refresh spinner and the title bar.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;

import java.util.List;

class IndexDeviceCallback extends ResponseCallback<DeviceInfoResponseBean> {
    final IndexFragment indexFragment;

    IndexDeviceCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onDataSuccess(DeviceInfoResponseBean data) {
        indexFragment.adapter.isUseEmpty(true);
        if (indexFragment.page == 1) {
            indexFragment.devices.clear();
            List<DeviceInfoResponseBean.DataBean.RowsBean> selfRows = data.getData().getSelfDevice();
            // The self-device list may be null; in that case page 1 holds only ordinary rows.
            if (selfRows != null) {
                for (DeviceInfoResponseBean.DataBean.RowsBean row : selfRows) {
                    row.setSelf(true);
                }
                indexFragment.devices.addAll(selfRows);
            }
            indexFragment.devices.addAll(data.getData().getRows());
        } else {
            indexFragment.devices.addAll(data.getData().getRows());
        }
        // Ceiling division of total by pageSize: total 21 with pageSize 10 gives 21 % 10 = 1, so
        // scrollY is 21 / 10 + 1 = 3. Total 30 gives exactly 3.
        indexFragment.scrollY = data.getData().getTotal() % indexFragment.pageSize == 0 ? data.getData().getTotal() / indexFragment.pageSize : data.getData().getTotal() / indexFragment.pageSize + 1;
        if (indexFragment.page >= indexFragment.scrollY) {
            indexFragment.adapter.loadMoreEnd(false);
        } else {
            indexFragment.adapter.loadMoreComplete();
            indexFragment.adapter.setEnableLoadMore(true);
        }
        indexFragment.adapter.notifyDataSetChanged();
        indexFragment.refreshLayout.finishRefresh();
        indexFragment.updateTitleBar();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        indexFragment.adapter.loadMoreComplete();
        indexFragment.adapter.setEnableLoadMore(true);
        indexFragment.refreshLayout.finishRefresh();
        // The empty view is turned off on failure and on again at the start of a success;
        // load-more is re-armed so the next page can be tried again.
        indexFragment.adapter.isUseEmpty(false);
    }
}
