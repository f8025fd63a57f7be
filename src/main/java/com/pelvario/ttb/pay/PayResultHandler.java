/*
 * Interprets payment results on the handler's thread. Message 1 carries the raw Alipay string,
 * which AlipayResult parses into a status and a result. The status then chooses between the
 * success callback, a pending toast, or a toast plus the failure callback. Message 2 only shows
 * its object in a toast.
 */
package com.pelvario.ttb.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayResultHandler extends Handler {

    final PayManager payManager;

    PayResultHandler(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                AlipayResult payResult = new AlipayResult((String) msg.obj);

                // Whatever getResult returns is what onPaySucceeded receives as tradeNo.
                String tradeNo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    payManager.callback.onPaySucceeded(tradeNo);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // The pending case shows a toast only and calls neither callback.
                        Toast.makeText(payManager.context.getApplicationContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(payManager.context.getApplicationContext(), "支付宝支付被取消！", Toast.LENGTH_SHORT).show();
                            // 6001 and every other status reach the same onPayCancelledOrFailed;
                            // only the toast text differs.
                            payManager.callback.onPayCancelledOrFailed();
                        } else {
                            Toast.makeText(payManager.context.getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            payManager.callback.onPayCancelledOrFailed();
                        }

                    }
                }
                break;
            }
            case 2: {
                Toast.makeText(payManager.context.getApplicationContext(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
            }
            default:
                break;
        }
    }
}
