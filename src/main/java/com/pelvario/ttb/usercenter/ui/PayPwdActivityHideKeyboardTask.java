/*
 * Runnable that, when run, asks KeyboardObserver to show the soft keyboard for PayPwdActivity's
 * code view, so the request can be posted for later.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.utillibrary.utils.KeyboardObserver;

class PayPwdActivityHideKeyboardTask implements Runnable {
    final PayPwdActivity activity;

    PayPwdActivityHideKeyboardTask(PayPwdActivity payPwdActivity) {
        activity = payPwdActivity;
    }
    @Override
    public void run() {
        KeyboardObserver.showSoftInput(activity.codeView);
    }
}
