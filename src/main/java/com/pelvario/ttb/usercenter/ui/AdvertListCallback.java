/*
 * Handles the advert list response for AdvertAuditStatusFragment. On success it sets up a fresh
 * layout manager and adapter over the fragment's advertList, replaces the list contents, redraws
 * and shows the content view. On failure it shows the error view. Both paths end the
 * pull-to-refresh animation.
 */
package com.pelvario.ttb.usercenter.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;

class AdvertListCallback extends ResponseCallback<AdvertListResponeBean> {
    final AdvertAuditStatusFragment fragment;

    AdvertListCallback(AdvertAuditStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(AdvertListResponeBean advertListResponeBean) {
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // A new adapter and layout manager are built on every successful response, so each reload
        // rebinds the recycler view from scratch.
        fragment.adapter = fragment.new AdvertListAdapter(R.layout.usercenter_recyclerview_detail_device_item, fragment.advertList);
        fragment.adapter.bindToRecyclerView(fragment.recyclerView);
        fragment.adapter.setEmptyView(R.layout.common_data_empty);
        fragment.recyclerView.setAdapter(fragment.adapter);
        // Clearing first makes each response replace the earlier rows rather than append to them;
        // an empty data list leaves only the empty view set above.
        fragment.advertList.clear();
        fragment.advertList.addAll(advertListResponeBean.getData());
        fragment.adapter.notifyDataSetChanged();
        fragment.pageLoader.showContent();
        fragment.refreshLayout.finishRefresh();
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.pageLoader.showError();
        fragment.refreshLayout.finishRefresh();
    }
}
