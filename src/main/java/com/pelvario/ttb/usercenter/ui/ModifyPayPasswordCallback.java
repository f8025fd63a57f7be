/*
 * Reply handler for changing the payment password: a successful reply shows a success toast and
 * closes the screen, while an unsuccessful reply or a failure does nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtil;

class ModifyPayPasswordCallback extends ResponseCallback<BaseResponse> {
    final ModifyPayPasswordActivity activity;

    ModifyPayPasswordCallback(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            ToastUtil.showToast("修改成功");
            activity.finish();
        }
    }

    @Override
    public void onFailure(String errCode, String errMsg) {

    }
}
