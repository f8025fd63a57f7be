/*
 * Runnable that presses a given SimpleDialog's right button through performClick. Whatever
 * listener is attached to that button runs as if the user had tapped it.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class FindNearbyWifiRetryTask implements Runnable {

    final FindNearbyWifiList list;
    final SimpleDialog dialog;

    FindNearbyWifiRetryTask(FindNearbyWifiList list,
                            SimpleDialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        dialog.getRightButton().performClick();
    }
}
