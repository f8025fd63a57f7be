package com.pelvario.baselibrary.activity;

import com.yanzhenjie.permission.a_2;

import java.util.List;

/**
 * Passes the granted list unchanged to the activity's onPermissionsGranted hook.
 */
class GrantedPermissionCallback implements a_2<List<String>> {

    final PermissionEventActivity activity;

    GrantedPermissionCallback(PermissionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> grantPermissions) {
        activity.onPermissionsGranted(grantPermissions);
    }
}
