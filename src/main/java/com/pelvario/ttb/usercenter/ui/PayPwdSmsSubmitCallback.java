/*
 * Continues the SMS click once PermissionHelper reports verification, passing both returned
 * strings unchanged to PayPwdSmsActivity.sendSms through the listener.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PermissionHelper;

class PayPwdSmsSubmitCallback implements PermissionHelper.ErrorListener {
    final PayPwdSmsClickListener listener;

    PayPwdSmsSubmitCallback(PayPwdSmsClickListener payPwdSmsClickListener) {
        listener = payPwdSmsClickListener;
    }
    @Override
    public void onVerified(String data, String extra) {
        listener.activity.sendSms(data, extra);
    }
}
