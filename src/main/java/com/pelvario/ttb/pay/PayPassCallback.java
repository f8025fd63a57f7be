package com.pelvario.ttb.pay;

import com.lzj.pass.dialog.PayPassView;

/**
 * Connects the password dialog to a balance payment of one fixed order number.
 */
class PayPassCallback implements PayPassView.a {
    final PayOrderBuilder center;
    final String orderNo;

    PayPassCallback(PayOrderBuilder center, String orderNo) {
        this.center = center;
        this.orderNo = orderNo;
    }

    @Override
    public void a(String inputPass) {
        // The received string goes unchanged to payByBalance.
        center.payByBalance(orderNo, inputPass);
    }

    @Override
    public void a() {
        center.passDialog.c();
    }

    @Override
    public void b() {

    }
}
