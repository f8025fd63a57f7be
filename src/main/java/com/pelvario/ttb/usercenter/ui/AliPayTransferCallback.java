/*
 * Handles the reply to the fragment's transfer. On success it shows a toast, dismisses the pay
 * dialog and reloads the balance. fragment.payDialog must still be set when the reply arrives,
 * because it is dismissed without a null check.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtils;

class AliPayTransferCallback extends ResponseCallback<BaseResponse> {

    final AliPayFragment fragment;

    AliPayTransferCallback(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        ToastUtils.showSuccess("提现成功");
        fragment.payDialog.dismiss();
        // The balance shown is reloaded after the transfer.
        fragment.loadRemainingBalance();
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
