/*
 * Reply handler for saving a nickname: only a reply whose isSuccess is true closes the activity.
 * An unsuccessful reply or a network failure leaves the screen open with no message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class NickNameCallback extends ResponseCallback<BaseResponse> {
    final NickNameActivity activity;

    NickNameCallback(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        if (response.isSuccess()){
            activity.finish();
        }

    }

    @Override
    public void onFailure(String errCode, String errMsg) {

    }
}
