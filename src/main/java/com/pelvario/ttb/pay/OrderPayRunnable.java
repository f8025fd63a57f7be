/*
 * Runs an already signed Alipay order string through PayTask on a worker thread, then posts the
 * raw result string to PayManager's handler as message 1.
 */
package com.pelvario.ttb.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderPayRunnable implements Runnable {

    final PayManager payManager;
    final String orderInfo;

    OrderPayRunnable(PayManager payManager, String orderInfo) {
        this.payManager = payManager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // The cast requires the PayManager's context to be an Activity.
        PayTask alipay = new PayTask((Activity) payManager.context);
        String payResult = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResult;
        payManager.handler.sendMessage(msg);
    }
}
