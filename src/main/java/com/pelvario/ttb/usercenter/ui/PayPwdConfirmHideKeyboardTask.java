/*
 * Runnable that, when run, shows the soft keyboard for PayPwdConfirmActivity's code view through
 * KeyboardObserver; it holds the activity only to reach that view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.utillibrary.utils.KeyboardObserver;

class PayPwdConfirmHideKeyboardTask implements Runnable {
    final PayPwdConfirmActivity activity;

    PayPwdConfirmHideKeyboardTask(PayPwdConfirmActivity payPwdConfirmActivity) {
        activity = payPwdConfirmActivity;
    }

    @Override
    public void run() {
        KeyboardObserver.showSoftInput(activity.codeView);
    }
}
