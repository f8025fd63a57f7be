/*
 * Closes ReferActivity once a submit request reports success; an unsuccessful response or a
 * failure leaves the screen open and shows no message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class ReferSubmitCallback extends ResponseCallback<BaseResponse> {

    final ReferActivity activity;

    ReferSubmitCallback(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        if(response.isSuccess()) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(String code, String msg) {}
}
