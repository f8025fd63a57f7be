/*
 * Connects the pay-password view to RemainingActivity: a finished password goes to transfer,
 * closing dismisses payDialog, and the forget action does nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.lzj.pass.dialog.PayPassView;

class RemainingPayPassListener implements PayPassView.OnPayClickListener {

    final RemainingActivity activity;

    RemainingPayPassListener(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPassFinish(String password) {
        activity.transfer(password);
    }

    @Override
    public void onPayClose() {
        activity.payDialog.dismiss();
    }

    @Override
    public void onPayForget() {

    }
}
