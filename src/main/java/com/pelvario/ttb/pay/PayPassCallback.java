/*
 * Reacts to the payment password dialog for one order: a finished password pays that order from
 * balance, and closing it dismisses the dialog.
 */
package com.pelvario.ttb.pay;

import com.lzj.pass.dialog.PayPassView;

class PayPassCallback implements PayPassView.OnPayClickListener {
    final PayOrderBuilder center;
    final String orderNo;

    PayPassCallback(PayOrderBuilder center, String orderNo) {
        this.center = center;
        this.orderNo = orderNo;
    }

    @Override
    public void onPassFinish(String inputPass) {
        // The typed password is passed straight to payByBalance together with the order number
        // captured when the dialog was opened.
        center.payByBalance(orderNo, inputPass);
    }

    @Override
    public void onPayClose() {
        center.passDialog.dismiss();
    }

    @Override
    public void onPayForget() {

    }
}
