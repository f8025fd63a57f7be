/*
 * Starts Alipay payments off the main thread and reports the outcome through PayCallback. Both
 * start methods run a new Thread that calls PayTask and messages the shared PayResultHandler. That
 * handler reads context and callback from this object, so the context must be an Activity and
 * setCallback must be called before a result arrives.
 */
package com.pelvario.ttb.pay;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

/**
 * 支付宝管理器
 */

public class PayManager {

    private static final int PAY_SUCCESS_WHAT = 1;
    private static final int PAY_CHECK_WHAT = 2;

    Context context;
    PayCallback callback;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds PayManager, so results
     * are handled on that thread.
     */
    Handler handler = new PayResultHandler(this);

    /**
     * 支付回调
     */
    public interface PayCallback {

        void onPaySucceeded(String tradeNo);

        void onPayCancelledOrFailed();
    }

    public PayManager(Context context) {
        this.context = context;
    }

    /**
     * 签名后请求支付
     */
    public void startSignedPay(String outTradeNo, String subject, String totalAmount, String uid, String price, String num) {
        Map<String, String> params = OrderInfoUtil.buildOrderParamMap(
                true,
                outTradeNo,
                subject,
                totalAmount,
                uid,
                price);
        String payInfo = OrderInfoUtil.buildOrderParam(params)
                + "&"
                + OrderInfoUtil.buildSign(
                params,
                true);

        new Thread(new OrderPayRunnable(this, payInfo)).start();
    }

    /**
     * 请求支付
     *
     * @param orderInfo 订单信息
     */
    public void startPay(String orderInfo) {
        new Thread(new PayRunnable(this, orderInfo)).start();
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
