/*
 * Handles the reply to a bind request from the mine fragment. A successful result shows a success
 * toast and asks the fragment to reload the user info with the returned data; a failure shows the
 * server's error message as a toast.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.BindResponseBean;
import com.pelvario.utillibrary.utils.ToastUtils;

class MineBindCallback extends ResponseCallback<BindResponseBean> {
    final MineFragment mineFragment;

    MineBindCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onDataSuccess(BindResponseBean data) {
        if (data.isSuccess()) {
            ToastUtils.show("绑定成功");
            mineFragment.getUserInfo(true,data.getData());
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }
}
