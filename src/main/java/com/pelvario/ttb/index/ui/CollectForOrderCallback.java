/*
 * Fills GoodsDetailActivity with data loaded for an order. On success it stores the response on
 * the activity and copies the date range and forbidden dates into it. It then loads the main image
 * with Glide, fills in the size, name and store-count labels, shows the notice dialog and content,
 * and sets the default ad count and month count. On failure it switches the loader to its error
 * state.
 */
package com.pelvario.ttb.index.ui;

import com.bumptech.glide.Glide;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.collect.bean.CollectForOrderResponseBean;

import java.util.ArrayList;

class CollectForOrderCallback extends ResponseCallback<CollectForOrderResponseBean> {
    final GoodsDetailActivity activity;
    /**
     * Only its size is used, as the store count in the description.
     */
    final ArrayList list;

    CollectForOrderCallback(GoodsDetailActivity goodsDetailActivity, ArrayList arrayList) {
        this.activity = goodsDetailActivity;
        this.list = arrayList;
    }

    @Override
    public void onDataSuccess(CollectForOrderResponseBean collectForOrderResponseBean) {
        // Kept on the activity so that other code can read the whole response later.
        this.activity.collectResponse = collectForOrderResponseBean;
        this.activity.startDate = this.activity.collectResponse.getData().getStartDate();
        this.activity.endDate = this.activity.collectResponse.getData().getEndDate();
        Glide.with(this.activity).load(collectForOrderResponseBean.getData().getMainImage()).into(this.activity.icon);
        // Cleared before addAll so that the forbidden dates are replaced, not added to earlier
        // ones.
        this.activity.forbiddenDates.clear();
        this.activity.forbiddenDates.addAll(this.activity.collectResponse.getData().getForbiddenDateList());
        // Adds the 寸 suffix to the size, so 55 becomes "55寸".
        this.activity.multiScreenSize.setText(collectForOrderResponseBean.getData().getSize() + "寸");
        this.activity.name.setText(collectForOrderResponseBean.getData().getName());
        // A list of 3 entries shows "等3个店铺".
        this.activity.desc.setText("等" + this.list.size() + "个店铺");
        this.activity.showNoticeDialog();
        this.activity.loader.showContent();
        // Joining with an empty string turns the numeric default count into the input's text.
        this.activity.numInput.setMBaseEditText("" + collectForOrderResponseBean.getData().getDefaultAdCount());
        GoodsDetailActivity goodsDetailActivity2 = this.activity;
        goodsDetailActivity2.monthCount = collectForOrderResponseBean.getData().getDefaultMonths();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // The error state is the counterpart of showContent on the success path.
        this.activity.loader.showError();
    }
}
