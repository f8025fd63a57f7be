/*
 * Receives the user info response for the fragment. Neither the success path nor the failure path
 * acts on the data or changes any state.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WechatFragment

class WechatUserInfoCallback extends ResponseCallback<UserInfoResponseBean> {
    final WechatFragment fragment;

    WechatUserInfoCallback(WechatFragment wechatfragment) {
        fragment = wechatfragment;
    }

    @Override
    public void onDataSuccess(UserInfoResponseBean userinforesponsebean) {
        if (userinforesponsebean.isSuccess()) ;
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
