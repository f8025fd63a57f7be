package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.BindResponseBean;

/***
 * 提现前绑定支付宝账号的回调
 */
class AliPayBindCallback extends ResponseCallback<BindResponseBean> {
    final AliPayFragment fragment;

    AliPayBindCallback(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(BindResponseBean bean) {
        // As on the wallet, the pay password confirms the transfer once the account is bound.
        if (bean.isSuccess()) {
            fragment.showPayDialog();
        }
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
