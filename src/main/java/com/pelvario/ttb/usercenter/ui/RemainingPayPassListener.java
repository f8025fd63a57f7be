package com.pelvario.ttb.usercenter.ui;

import com.lzj.pass.dialog.PayPassView;

class RemainingPayPassListener implements PayPassView.a {

    final RemainingActivity activity;

    RemainingPayPassListener(RemainingActivity activity) {
        this.activity = activity;
    }

    /**
     * The password goes to transfer unchanged, with no checks here.
     */
    @Override
    public void a(String password) {
        activity.transfer(password);
    }

    @Override
    public void a() {
        activity.payDialog.c();
    }

    @Override
    public void b() {

    }
}
