/*
 * Handles the server's reply to a payment request and starts the pay step that matches the
 * builder's pay type. "AliPay" launches PayManager with the returned URL, "WeiXin" reads payment
 * fields from JSON returned in the URL field, and any other type opens the URL in a web view.
 */
package com.pelvario.ttb.pay;

import com.pelvario.ttb.index.bean.PayUrlResponeBean;
import com.pelvario.ttb.usercenter.bean.WxPayResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class PayUrlCallback extends ResponseCallback<PayUrlResponeBean> {
    final PayOrderBuilder center;
    final String orderNo;

    PayUrlCallback(PayOrderBuilder center, String orderNo) {
        this.center = center;
        this.orderNo = orderNo;
    }

    @Override
    public void onDataSuccess(PayUrlResponeBean object) {
        // A reply that is not successful starts no pay step at all.
        if (object.isSuccess()) {
            if (center.getPayType() == "AliPay") {
                PayManager payManager = new PayManager(center.activity);
                payManager.startPay(object.getData().getPayUrl());
                // Success or failure of this flow is reported to AlipayResultCallback, which
                // checks the order result with the server.
                payManager.setCallback(new AlipayResultCallback(this));
            } else if (center.getPayType() == "WeiXin") {
                // For this type the payUrl field carries a JSON text, not a URL, parsed into the
                // prepay id, nonce, timestamp and sign.
                WxPayResponseBean bean = JsonUtils.fromJson(object.getData().getPayUrl(), WxPayResponseBean.class);
                center.wxPayHelper.startPay(bean.getPrepayid(), bean.getNoncestr(), bean.getTimestamp(), bean.getSign());

            } else {
                ActivityNavigator.startWebViewActivity(center.activity, object.getData().getPayUrl());
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
