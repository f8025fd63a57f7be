/*
 * Runnable that, when run, shows the soft keyboard for PayPwdValidateActivity's code view through
 * KeyboardObserver; it holds the activity only to reach that view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.utillibrary.utils.KeyboardObserver;

class PayPwdValidateFocusRunnable implements Runnable {
    final PayPwdValidateActivity activity;

    PayPwdValidateFocusRunnable(PayPwdValidateActivity payPwdValidateActivity) {
        activity = payPwdValidateActivity;
    }
    @Override
    public void run() {
        KeyboardObserver.showSoftInput(activity.codeView);
    }
}
