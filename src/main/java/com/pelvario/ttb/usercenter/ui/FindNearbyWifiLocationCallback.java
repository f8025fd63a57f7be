/*
 * Location reply handler for FindNearbyWifiList. On success it opens a dialog through showDialog:
 * the message joins the returned address with the returned name, and the last argument is the name
 * alone. On failure it shows the server's message.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.wifprobe.bean.LocationInfoResponeBean;
import com.pelvario.utillibrary.utils.ToastUtil;

class FindNearbyWifiLocationCallback extends ResponseCallback<LocationInfoResponeBean> {

    final FindNearbyWifiList list;

    FindNearbyWifiLocationCallback(FindNearbyWifiList list) {
        this.list = list;
    }

    @Override
    public void onDataSuccess(LocationInfoResponeBean locationInfoResponeBean) {

        list.showDialog("", "" + locationInfoResponeBean.getData().getAddress()
                + "" + locationInfoResponeBean.getData().getName(), "",
                "", "" + locationInfoResponeBean.getData().getName());
    }

    @Override
    public void onFailure(String error, String msg) {
        ToastUtil.show(msg);
    }
}
