/*
 * Polls the server result of a payment and, once it has an answer or the retry limit is reached,
 * shows a toast and opens the pay result screen.
 */
package com.pelvario.ttb.pay;

import com.pelvario.ttb.common.PayResultResponeBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class PayResultCallback extends ResponseCallback<PayResultResponeBean> {
    final PayOrderBuilder center;
    final String orderNo;
    final String payType;

    PayResultCallback(PayOrderBuilder center, String orderNo, String payType) {
        this.center = center;
        this.orderNo = orderNo;
        this.payType = payType;
    }

    @Override
    public void onDataSuccess(PayResultResponeBean object) {
        // The counter lives on the shared builder and is not reset here, so earlier queries count
        // toward the limit.
        center.queryCount++;
        // On success the result screen opens with status 0; a payment is reported failed only
        // after the limit.
        if (object.getData().isPayResult()) {
            ToastUtils.show("支付成功");
            ActivityNavigator.startPayResultActivity(center.activity, 0, orderNo, center.payAmount);
        } else if (center.queryCount < 3) {
            // query again until the third attempt
            center.checkPayResult(payType, orderNo);
        } else {
            ToastUtils.show("支付失败");
            ActivityNavigator.startPayResultActivity(center.activity, 1, orderNo, center.payAmount);
        }
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
