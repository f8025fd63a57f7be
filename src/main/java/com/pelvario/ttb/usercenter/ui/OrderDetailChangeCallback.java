/*
 * After an order change request, shows a success toast, reloads the order detail and hides the
 * loading indicator; a failure only hides the indicator.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtil;

class OrderDetailChangeCallback extends ResponseCallback<BaseResponse> {
    final OrderDetailActivity activity;

    OrderDetailChangeCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        // isSuccess is not checked here, so any delivered reply triggers the toast and the reload.
        ToastUtil.showToast("更换成功");
        activity.requestDetail();
        activity.dismissLoading();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        activity.dismissLoading();
    }
}
