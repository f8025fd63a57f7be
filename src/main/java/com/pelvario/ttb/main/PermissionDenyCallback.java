package com.pelvario.ttb.main;

import com.yanzhenjie.permission.a_2;

class PermissionDenyCallback implements a_2<Void> {

    final MainActivity activity;

    PermissionDenyCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A denial is ignored; no prompt or retry follows.
     */
    @Override
    public void a(Void data) {
    }
}
