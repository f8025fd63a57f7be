/*
 * Sends a caller-supplied Alipay order string through PayTask on the worker thread that
 * PayManager.startPay creates. It then posts the raw result as message 1 to the shared handler for
 * PayResultHandler to interpret.
 */
package com.pelvario.ttb.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final PayManager payManager;
    final String orderInfo;

    PayRunnable(PayManager payManager, String orderInfo) {
        this.payManager = payManager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask((Activity) payManager.context);
        String payResultStr = payTask.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResultStr;
        payManager.handler.sendMessage(msg);
    }
}
