/*
 * Handles the server's order check for GoodsDetailActivity. Every returned item becomes a row in
 * the activity's unselect list. If there is at least one row, the overlay and list are shown, and
 * the order button is rebound so the order is submitted only when the user taps it. If there are
 * no rows, the order is submitted at once with the response's md5.
 */
package com.pelvario.ttb.index.ui;

import android.widget.FrameLayout;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.CheckItem;
import com.pelvario.ttb.index.bean.CheckOrderResponseBean;
import com.pelvario.ttb.index.bean.OrderUnselectBean;
import com.pelvario.utillibrary.utils.DimenUtils;

import java.util.Map;
import java.util.TreeMap;

class CheckOrderCallback extends ResponseCallback<CheckOrderResponseBean> {
    final GoodsDetailActivity activity;

    CheckOrderCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onDataSuccess(CheckOrderResponseBean checkOrderResponseBean) {
        // The list is cleared first so that a repeated check shows only the latest rows instead of
        // adding them to earlier ones.
        this.activity.unselectItems.clear();
        // Flattens two levels: for every Long key, each CheckItem in its String-keyed TreeMap
        // becomes one OrderUnselectBean. For example, two keys holding 3 and 2 items give 5 rows.
        for (Map.Entry<Long, TreeMap<String, CheckItem>> value : checkOrderResponseBean.getData().getItems().entrySet()) {
            TreeMap<String, CheckItem> treeMap = value.getValue();
            for (Map.Entry<String, CheckItem> value2 : treeMap.entrySet()) {
                this.activity.unselectItems.add(new OrderUnselectBean(value2.getValue().getDate(), value2.getValue().getDesc(), value2.getValue().getName()));
            }
        }
        if (this.activity.unselectItems.size() > 0) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the balance area is replaced by
            // the order-add area.
            this.activity.darkGrayBackView.setVisibility(0);
            this.activity.unselectList.setVisibility(0);
            this.activity.unselectLayout.setVisibility(0);
            this.activity.unselectAdapter.notifyDataSetChanged();
            this.activity.balanceLayout.setVisibility(8);
            this.activity.orderAddLayout.setVisibility(0);
            // The cast requires the button line's parent to be a FrameLayout. The params are set
            // again afterwards so that the new 70dp bottom margin is applied.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.orderBtnLine.getLayoutParams();
            layoutParams.bottomMargin = DimenUtils.dp2px(70);
            this.activity.orderBtnLine.setLayoutParams(layoutParams);
            // The response is captured here so that the later tap submits the md5 of this check.
            this.activity.orderButton.setOnClickListener(new CheckOrderClickListener(this, checkOrderResponseBean));
            return;
        }
        this.activity.submitOrder(checkOrderResponseBean.getData().getMd5());
    }

    /**
     * A failure leaves the screen as it was.
     */
    @Override
    public void onFailure(String errorCode, String errorMsg) {
    }
}
