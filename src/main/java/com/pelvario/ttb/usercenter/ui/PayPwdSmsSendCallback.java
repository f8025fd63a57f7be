/*
 * Handles the reply to the SMS send request. A success response posts PayPwdSmsFocusRunnable to
 * bring up the keyboard on the code view and starts the send button's countdown; a failure shows
 * the error message and makes sure the keyboard is up.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.KeyboardObserver;
import com.pelvario.utillibrary.utils.ToastUtils;

class PayPwdSmsSendCallback extends ResponseCallback<BaseResponse> {
    final PayPwdSmsActivity activity;

    PayPwdSmsSendCallback(PayPwdSmsActivity payPwdSmsActivity) {
        activity = payPwdSmsActivity;
    }
    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        // A reply that arrives as data but is not marked success does nothing: no countdown and no
        // keyboard.
        if (baseResponse.isSuccess()) {
            this.activity.codeView.postDelayed(new PayPwdSmsFocusRunnable(this), 100);
            this.activity.sendCodeButton.startCountDown();
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ToastUtils.showError(message);
        // Toggling only when the keyboard is not active keeps an open keyboard from being closed
        // by the toggle.
        if (!KeyboardObserver.isSoftInputActive(this.activity, this.activity.codeView)) {
            KeyboardObserver.toggleSoftInput();
        }
    }
}
