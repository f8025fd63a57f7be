/*
 * Finishes a ShareActivity submit. Either outcome dismisses the loading view and re-enables
 * shareImage, but only onDataSuccess calls shareAdvert, and it does so without checking
 * isSuccess().
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class ShareSubmitCallback extends ResponseCallback<BaseResponse> {

    final ShareActivity activity;

    ShareSubmitCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        activity.dismissLoading();
        activity.shareAdvert();
        activity.shareImage.setEnabled(true);
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoading();
        activity.shareImage.setEnabled(true);
    }
}
