/*
 * Handles the pay-password change response. Success shows the "修改成功" (changed successfully) toast
 * and finishes the activity. Failure shows the server message and leaves the screen open.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtilsHW;

class ForgetPayPasswordSuccessCallback extends ResponseCallback<BaseResponse> {

    final ForgetPayPasswordActivity activity;
    ForgetPayPasswordSuccessCallback(ForgetPayPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        ToastUtilsHW.showSuccess("修改成功");
        activity.finish();
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ToastUtilsHW.showError(message);
    }
}
