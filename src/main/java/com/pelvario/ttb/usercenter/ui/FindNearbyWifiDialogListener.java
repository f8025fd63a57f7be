/*
 * Dialog button listener bound to one item string. The left button submits it with "1" and the
 * right button with "0", both through FindNearbyWifiList.submitWifiInfo.
 */
package com.pelvario.ttb.usercenter.ui;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class FindNearbyWifiDialogListener implements SimpleDialog.OnButtonClickListener {

    final FindNearbyWifiList list;
    final String item;

    FindNearbyWifiDialogListener(FindNearbyWifiList list, String item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {
        list.submitWifiInfo(item, "1");
    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        list.submitWifiInfo(item, "0");
    }
}
