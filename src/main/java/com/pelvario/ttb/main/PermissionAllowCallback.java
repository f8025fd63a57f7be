package com.pelvario.ttb.main;

import com.yanzhenjie.permission.a_2;

class PermissionAllowCallback implements a_2<Void> {

    final MainActivity activity;

    PermissionAllowCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Granting the permission triggers nothing further here.
     */
    @Override
    public void a(Void data) {
    }
}
