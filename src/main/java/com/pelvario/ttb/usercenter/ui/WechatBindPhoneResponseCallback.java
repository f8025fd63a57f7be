/*
 * Handles the reply to a send-code request. A successful reply marks the code as sent and starts
 * the send button's countdown; a failure shows the error message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtils;

class WechatBindPhoneResponseCallback extends ResponseCallback<BaseResponse> {
    final WechatBindPhoneActivity activity;

    WechatBindPhoneResponseCallback(WechatBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        // A delivered reply that is not a success leaves smsSent and the button unchanged and
        // shows no toast.
        if (baseResponse.isSuccess()) {
            activity.smsSent = true;
            activity.sendCodeButton.startCountDown();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // Only the message is shown to the user.
        ToastUtils.showErrorToast(msg);
    }
}
