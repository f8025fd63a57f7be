/*
 * Network callback for a collect request that updates the detail page's favourite button: on a
 * successful response, state 1 shows the selected background and any other state shows the plain
 * one.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.R;
import com.pelvario.ttb.index.bean.CollectResponseBean;

class GoodsDetailCollectCallback extends ResponseCallback<CollectResponseBean> {

    final GoodsDetailActivity activity;

    GoodsDetailCollectCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDataSuccess(CollectResponseBean data) {
        if (data.isSuccess()) {
            if (data.getData().getState() == 1) {
                activity.selectButton.setBackgroundResource(R.drawable.index_collect_selected);
            } else {
                activity.selectButton.setBackgroundResource(R.drawable.index_collect);
            }
        }

    }

    /**
     * Failures are ignored, so the button keeps the background it already had.
     */
    @Override
    public void onFailure(String code, String msg) {
    }
}
