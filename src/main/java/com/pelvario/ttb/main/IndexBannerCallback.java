/*
 * Fills the index fragment's banner from the banner response. It collects each entry's image URL
 * in order, updates and starts the banner, and installs an IndexBannerClickListener over the same
 * entry list, so a clicked position maps back to its entry.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.IndexBannerResponeBean;

import java.util.ArrayList;
import java.util.List;

class IndexBannerCallback extends ResponseCallback<IndexBannerResponeBean> {
    final IndexFragment indexFragment;

    IndexBannerCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onDataSuccess(IndexBannerResponeBean data) {
        if (!data.isSuccess())
            return;
        indexFragment.refreshLayout.finishRefresh();
        List<String> images = new ArrayList<>();
        List<IndexBannerResponeBean.DataBean> bs = data.getData();
        // images keeps the order of bs; this is what lets position n of a banner click index bs in
        // the click listener.
        for (IndexBannerResponeBean.DataBean bean : bs) {
            images.add(bean.getImgUrl());
        }
        indexFragment.banner.update(images);
        indexFragment.banner.setOnBannerListener(new IndexBannerClickListener(this, bs));
        indexFragment.banner.start();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        indexFragment.refreshLayout.finishRefresh();
    }
}
