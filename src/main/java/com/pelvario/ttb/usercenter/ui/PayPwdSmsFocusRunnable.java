/*
 * Runnable posted by PayPwdSmsSendCallback after a successful send; it reaches the activity
 * through that callback and shows the soft keyboard on the code view.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.utillibrary.utils.KeyboardObserver;

class PayPwdSmsFocusRunnable implements Runnable {
    final PayPwdSmsSendCallback callback;

    PayPwdSmsFocusRunnable(PayPwdSmsSendCallback payPwdSmsSendCallback) {
        callback = payPwdSmsSendCallback;
    }

    @Override
    public void run() {
        KeyboardObserver.showSoftInput(this.callback.activity.codeView);
    }
}
