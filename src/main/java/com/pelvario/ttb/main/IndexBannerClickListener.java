/*
 * Opens a banner's jump URL in the web view activity when that banner is clicked. The entry is
 * found by position in the list the banner callback supplied, and an entry whose jump URL is null
 * or empty does nothing.
 */
package com.pelvario.ttb.main;

import android.text.TextUtils;

import com.pelvario.ttb.index.bean.IndexBannerResponeBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

class IndexBannerClickListener implements OnBannerListener {
    final List banners;
    final IndexBannerCallback parentCallback;

    IndexBannerClickListener(IndexBannerCallback parentCallback, List banners) {
        this.parentCallback = parentCallback;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // The list is raw, so each element is cast back to the banner entry type; position must
        // lie within the list.
        IndexBannerResponeBean.DataBean bean = (IndexBannerResponeBean.DataBean) banners.get(position);
        String linkedUrl = bean.getJumpUrl();
        if (!TextUtils.isEmpty(linkedUrl))
            ActivityNavigator.startWebViewActivity(parentCallback.indexFragment.getActivity(), linkedUrl);
    }
}
