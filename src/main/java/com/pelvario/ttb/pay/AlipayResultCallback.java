/*
 * Handles the outcome of an external pay flow for the order held by a PayUrlCallback.
 */
package com.pelvario.ttb.pay;

import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ToastUtils;

class AlipayResultCallback implements PayManager.PayCallback {
    final PayUrlCallback parent;

    AlipayResultCallback(PayUrlCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPaySucceeded(String payPrice) {
        // Success from the pay flow is not trusted alone; the order's result is then checked with
        // the server.
        parent.center.checkPayResult(ApiEndpoints.checkOrderPayResult(), parent.orderNo);
    }

    @Override
    public void onPayCancelledOrFailed() {
        ToastUtils.show("支付失败");
        // The second argument 1 is the status the failure path of PayResultCallback also passes.
        ActivityNavigator.startPayResultActivity(parent.center.activity, 1, parent.orderNo, parent.center.payAmount);
    }
}
