/*
 * Finishes a withdraw request for RemainingActivity. Success shows a toast, closes the pay dialog
 * if one exists, dismisses loading and reloads the detail list; failure only dismisses loading.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtils;

class WithdrawCallback extends ResponseCallback<BaseResponse> {

    final RemainingActivity activity;

    WithdrawCallback(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        // There is no isSuccess() check here, so reaching onDataSuccess is taken as a successful
        // withdrawal.
        ToastUtils.showSuccess("提现成功");

        if (activity.payDialog != null)
            activity.payDialog.dismiss();
        activity.dismissLoading();
        activity.loadDetailList();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoading();
    }
}
