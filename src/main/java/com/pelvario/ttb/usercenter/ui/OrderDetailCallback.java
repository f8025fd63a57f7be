/*
 * Renders an order detail reply onto the activity. A successful reply replaces the line items and
 * refreshes their adapter. It writes the total amount, item count, status text and name, then
 * styles the header by status. Status 0 starts the payment countdown and shows the pay bar; 7, 5
 * and 8 each get their own background and icon; any other status is shown as finished. The loading
 * view switches to content after any delivered reply and to error on failure.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.bean.OrderDetailResponseBean;
import com.pelvario.utillibrary.utils.MoneyFormatter;

class OrderDetailCallback extends ResponseCallback<OrderDetailResponseBean> {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(OrderDetailResponseBean response) {

        if (response.isSuccess()) {

            activity.detailList.clear();
            activity.detailList.addAll(response.getData().getList());
            activity.detailAdapter.notifyDataSetChanged();
            // payChannel receives the total amount as text; OrderDetailCountdownTimer later passes
            // this field to the pay result screen.
            activity.payChannel = response.getData().getTotalAmount() + "";
            int staus = response.getData().getStatus();
            // Both total labels get the same formatted amount with a ￥ prefix.
            activity.totalMoneyText.setText("￥" + MoneyFormatter.format(response.getData().getTotalAmount()));
            activity.totalText.setText("￥" + MoneyFormatter.format(response.getData().getTotalAmount()));
            activity.totalNumText.setText("共" + response.getData().getCount() + "个广告位");
            activity.statusText.setText(response.getData().getStatusMsg());
            activity.adNameText.setText(response.getData().getName());
            // For status 0 the countdown length is end time minus now in milliseconds, so an end
            // time 900000 ms ahead passes 900000. The pay bar replaces the bottom bar, and the
            // right title action is cleared and disabled.
            if (response.getData().getStatus() == 0) {
                //待付款
                activity.startCountDown(response.getData().getEndTime() - System.currentTimeMillis());
                activity.statusLayout.setBackgroundResource(R.drawable.wait_pay_bg);
                activity.payStatusIcon.setBackgroundResource(R.drawable.wait_pay_icon);
                activity.timesClockText.setVisibility(View.VISIBLE);
                activity.bottomLayout.setVisibility(View.GONE);
                activity.payLayout.setVisibility(View.VISIBLE);
                activity.setRightText("");
                activity.setRightEnabled(false);
            } else if (response.getData().getStatus() == 7) {
                //待上版
                activity.statusLayout.setBackgroundResource(R.drawable.order_wait_play_bg);
                // Statuses 7 and 8 hide the clock and pay bar but leave the right title action as
                // it was.
                activity.payStatusIcon.setBackgroundResource(R.drawable.order_wait_play_icon);
                activity.timesClockText.setVisibility(View.GONE);
                activity.payLayout.setVisibility(View.GONE);

            } else if (response.getData().getStatus() == 5) {
                activity.statusLayout.setBackgroundResource(R.drawable.order_over_date_bg);
                activity.payStatusIcon.setBackgroundResource(R.drawable.order_over_date_icon);
                activity.timesClockText.setVisibility(View.GONE);
                activity.payLayout.setVisibility(View.GONE);
                activity.setRightText("");
                activity.setRightEnabled(false);


            } else if (response.getData().getStatus() == 8) {
                activity.statusLayout.setBackgroundResource(R.drawable.order_playing_bg);
                activity.payStatusIcon.setBackgroundResource(R.drawable.order_playing_icon);
                activity.timesClockText.setVisibility(View.GONE);
                activity.payLayout.setVisibility(View.GONE);

            }else{
                // Any status not matched above, such as 1 or 6, gets the finished styling and
                // loses the right title action.
                activity.statusLayout.setBackgroundResource(R.drawable.order_finish_bg);
                activity.payStatusIcon.setBackgroundResource(R.drawable.order_finish_icon);
                activity.timesClockText.setVisibility(View.GONE);
                activity.payLayout.setVisibility(View.GONE);
                activity.setRightText("");
                activity.setRightEnabled(false);
            }


        }
        activity.loadingView.showContent();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        activity.loadingView.showError();
    }
}
