/*
 * Merges one page of device search results into SearchActivity's shared list and drives the
 * adapter's load-more state. On page 1 the list is rebuilt, with getSelfDevice rows, each flagged
 * as self, placed before the regular rows; later pages only append rows. The reported total then
 * sets totalPages, which decides whether load-more stays enabled.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;

import java.util.List;

class DeviceListCallback extends ResponseCallback<DeviceInfoResponseBean> {

    final SearchActivity activity;

    DeviceListCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(DeviceInfoResponseBean data) {
        activity.resultAdapter.isUseEmpty(true);
        if (activity.currentPage == 1) {
            activity.deviceList.clear();
            List<DeviceInfoResponseBean.DataBean.RowsBean> list = data.getData().getSelfDevice();
            if (list != null && list.size() > 0) {
                for (DeviceInfoResponseBean.DataBean.RowsBean bean : list) {
                    bean.setSelf(true);
                }
                activity.deviceList.addAll(list);
            }
            activity.deviceList.addAll(data.getData().getRows());
        } else {
            activity.deviceList.addAll(data.getData().getRows());
        }
        // Ceiling division: a total of 25 with pageSize 10 leaves remainder 5, so 25 / 10 + 1 = 3
        // pages; a total of 20 gives exactly 2, and a total of 0 gives 0.
        activity.totalPages = data.getData().getTotal() % activity.pageSize == 0 ? data.getData().getTotal() / activity.pageSize : (data.getData().getTotal() / activity.pageSize + 1);
        // With totalPages 0, page 1 already meets the test, so an empty result also turns
        // load-more off.
        if (activity.currentPage >= activity.totalPages) {
            activity.resultAdapter.loadMoreEnd(false);
            activity.resultAdapter.setEnableLoadMore(false);
        } else {
            activity.resultAdapter.loadMoreComplete();
            activity.resultAdapter.setEnableLoadMore(true);
        }
        activity.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String msg) {
        // A failed page leaves load-more enabled and hides the empty view; currentPage keeps the
        // value it was raised to before the request.
        activity.resultAdapter.loadMoreComplete();
        activity.resultAdapter.setEnableLoadMore(true);
        activity.resultAdapter.isUseEmpty(false);
    }
}
