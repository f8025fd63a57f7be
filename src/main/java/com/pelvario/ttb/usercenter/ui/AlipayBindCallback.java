/*
 * Closes AlipayBindActivity after a bind reply reports success, showing a success message first.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.BindResponseBean;
import com.pelvario.utillibrary.utils.MessageUtils;

/***
 * 绑定回调
 */
class AlipayBindCallback extends ResponseCallback<BindResponseBean> {
    final AlipayBindActivity activity;

    AlipayBindCallback(AlipayBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BindResponseBean bean) {
        // A reply that is not successful also leaves the screen open.
        if (bean.isSuccess()) {
            MessageUtils.showSuccess("绑定成功");
            activity.finish();
        }
    }

    /**
     * The failure callback is empty, so the screen stays open.
     */
    @Override
    public void onFailure(String msg, String code) {

    }
}
