/*
 * Completes login after a successful reply. It binds the returned push id to the push account and
 * stores the session id, user id and push id in the app's SDK config. It then posts a
 * usercenter_mine_info event with an empty payload and opens the main activity at position 3.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.WxResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.tencent.android.tpush.XGPushManager;

import org.simple.eventbus.EventBus;

class WechatBindLoginCallback extends ResponseCallback<WxResponseBean> {
    final WechatBindPhoneActivity activity;

    WechatBindLoginCallback(WechatBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(WxResponseBean responseBean) {
        // Push binding comes first, then the three config writes; a null getData() stops the whole
        // chain at this line, before anything is stored.
        XGPushManager.bindAccount(activity, responseBean.getData().getPushId());
        MainApplication.initSdkConfig().setToken(responseBean.getData().getSessionId());
        MainApplication.initSdkConfig().setUserId(responseBean.getData().getId());
        MainApplication.initSdkConfig().setPushId(responseBean.getData().getPushId());
        EventBus.getDefault().post("", "usercenter_mine_info");
        ActivityNavigator.startMainActivityAtPosition(activity, 3);
    }

    /**
     * On failure the session is left untouched and the error message is shown.
     */
    @Override
    public void onFailure(String code, String msg) {
        ToastUtils.showErrorToast(msg);
    }
}
