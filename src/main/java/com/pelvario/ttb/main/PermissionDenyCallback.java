package com.pelvario.ttb.main;

import com.yanzhenjie.permission.Action;

/**
 * Permission-denied action for MainActivity with an empty body, so a refusal is not handled here.
 */
class PermissionDenyCallback implements Action<Void> {

    final MainActivity activity;

    PermissionDenyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Void data) {
    }
}
