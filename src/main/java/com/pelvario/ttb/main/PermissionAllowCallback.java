package com.pelvario.ttb.main;

import com.yanzhenjie.permission.Action;

/**
 * Permission-granted action for MainActivity with an empty body, so granting permission triggers
 * nothing further here.
 */
class PermissionAllowCallback implements Action<Void> {

    final MainActivity activity;

    PermissionAllowCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Void data) {
    }
}
