/*
 * Receives the detail for one item and fills GoodsDetailActivity's shared state from it. It stores
 * the response, copies the dates, sets the favourite button and resets devIds to the single
 * itemId. It then shows the notice dialog, replaces the forbidden dates, binds the views and
 * applies the default ad count and month count. Success always ends by showing content, failure by
 * showing the error state.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.R;
import com.pelvario.ttb.index.bean.GetDetailResponseBean;

import java.util.ArrayList;

class GoodsDetailLoadCallback extends ResponseCallback<GetDetailResponseBean> {

    final GoodsDetailActivity activity;
    final String itemId;

    GoodsDetailLoadCallback(GoodsDetailActivity activity, String itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }


    @Override
    public void onDataSuccess(GetDetailResponseBean data) {
        activity.detailResponse = data;
        // The check comes after assignment, so a null body leaves the other fields as they were
        // but still shows the content page.
        if (activity.detailResponse != null) {
            activity.startDate = activity.detailResponse.getData().getStartDate();
            activity.endDate = activity.detailResponse.getData().getEndDate();

            if (data.getData().getFavourite() == 1) {
                activity.selectButton.setBackgroundResource(R.drawable.index_collect_selected);
            } else {
                activity.selectButton.setBackgroundResource(R.drawable.index_collect);
            }
            activity.devIds = new ArrayList<>();
            activity.devIds.add(itemId);
            activity.showNoticeDialog();
            activity.forbiddenDates.clear();
            activity.forbiddenDates.addAll(data.getData().getForbiddenDateList());
            activity.bindDetail();
            activity.numInput.setMBaseEditText(data.getData().getDefaultAdCount() + "");
            activity.monthCount = data.getData().getDefaultMonths();
        }

        activity.loader.showContent();

    }

    @Override
    public void onFailure(String code, String msg) {
        activity.loader.showError();
    }
}
