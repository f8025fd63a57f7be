/*
 * Applies one page of the balance-detail response to RemainingActivity. It fills or extends the
 * adapter, recomputes the page count, sets the load-more state and shows the account and
 * unavailable amounts. The activity's resumed flag, set by the fund-type and load-more listeners,
 * picks replace or append.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.TextUtils;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.RemainDetailResponseBean;
import com.pelvario.utillibrary.utils.MoneyFormatter;

class RemainDetailCallback extends ResponseCallback<RemainDetailResponseBean> {

    final RemainingActivity activity;

    RemainDetailCallback(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(RemainDetailResponseBean response) {
        activity.adapter.isUseEmpty(true);
        if (response.isSuccess()) {
            if (activity.resumed) {
                // resumed true marks a fresh first request, so the list is replaced; false appends
                // the next page.
                activity.adapter.setNewData(response.getData().getRows());
            } else {
                activity.adapter.addData(response.getData().getRows());
            }

            // Total pages, rounded up: total 25 with pageSize 10 gives 2 + 1 = 3, total 20 gives
            // 2, and total 0 gives 0.
            activity.selectedType = response.getData().getTotal() % activity.pageSize == 0 ? response.getData().getTotal() / activity.pageSize : (response.getData().getTotal() / activity.pageSize + 1);

            if (activity.page >= activity.selectedType) {
                activity.adapter.loadMoreEnd(false);
            } else {
                activity.adapter.loadMoreComplete();
            }
            activity.adapter.setEnableLoadMore(true);
            activity.adapter.notifyDataSetChanged();

            // The formatted account is also kept on the activity, where the withdraw click
            // compares it with "0.00".
            if (!TextUtils.isEmpty(response.getData().getParam().getAccount())) {
                activity.account = MoneyFormatter.format(response.getData().getParam().getAccount());
                activity.remainingNumText.setText("￥" + MoneyFormatter.format(response.getData().getParam().getAccount()));
            }

            if (!TextUtils.isEmpty(response.getData().getParam().getBalance())) {
                activity.unableNumText.setText("暂不可提现金额" + MoneyFormatter.format(response.getData().getParam().getBalance()) + "元");
            }
        }

        // Runs even when isSuccess() is false, so the content view replaces the loading state
        // either way.
        activity.loadingHelper.showContent();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.adapter.isUseEmpty(true);
        activity.loadingHelper.showError();
    }
}
