/*
 * Forwards the granted list from AndPermission unchanged to the activity's onPermissionsGranted
 * hook, which subclasses override. Nothing else runs on grant.
 */
package com.pelvario.baselibrary.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

class GrantedPermissionCallback implements Action<List<String>> {

    final PermissionEventActivity activity;

    GrantedPermissionCallback(PermissionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> grantPermissions) {
        activity.onPermissionsGranted(grantPermissions);
    }
}
