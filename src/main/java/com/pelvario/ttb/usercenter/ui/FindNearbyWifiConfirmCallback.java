/*
 * Reply handler for a Wi-Fi confirmation request from FindNearbyWifiList. Success simulates a tap
 * on the list's right text view, reusing that view's click handling. Failure shows the message
 * returned by the server.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.wifprobe.bean.WifiConfirmResponseBean;
import com.pelvario.utillibrary.utils.ToastUtil;

class FindNearbyWifiConfirmCallback extends ResponseCallback<WifiConfirmResponseBean> {

    final FindNearbyWifiList list;

    FindNearbyWifiConfirmCallback(FindNearbyWifiList list) {
        this.list = list;
    }

    @Override
    public void onDataSuccess(WifiConfirmResponseBean wifiConfirmResponseBean) {
        list.getRightTextView().performClick();
    }

    @Override
    public void onFailure(String error, String msg) {
        ToastUtil.show(msg);
    }
}
