package com.pelvario.ttb.usercenter.ui;

import com.lzj.pass.dialog.PayPassView;

class AliPayPassListener implements PayPassView.a {

    final AliPayFragment fragment;

    AliPayPassListener(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String password) {
        fragment.transfer(password);
    }

    @Override
    public void a() {
        fragment.payDialog.c();
    }

    @Override
    public void b() {

    }
}
