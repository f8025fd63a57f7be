/*
 * Bridges the pay password dialog to the fragment: a finished password starts the fragment's
 * transfer, and closing the dialog dismisses it.
 */
package com.pelvario.ttb.usercenter.ui;

import com.lzj.pass.dialog.PayPassView;

class AliPayPassListener implements PayPassView.OnPayClickListener {

    final AliPayFragment fragment;

    AliPayPassListener(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPassFinish(String password) {
        fragment.transfer(password);
    }

    @Override
    public void onPayClose() {
        fragment.payDialog.dismiss();
    }

    @Override
    public void onPayForget() {

    }
}
