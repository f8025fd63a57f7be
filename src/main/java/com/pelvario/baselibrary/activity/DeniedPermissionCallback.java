package com.pelvario.baselibrary.activity;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Always passes the denied list to onPermissionsDenied first. The settings dialog follows only
 * when AndPermission.hasAlwaysDeniedPermission returns true for that list.
 */
class DeniedPermissionCallback implements Action<List<String>> {

    final PermissionEventActivity activity;

    DeniedPermissionCallback(PermissionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull List<String> deniedPermissions) {
        activity.onPermissionsDenied(deniedPermissions);

        if (AndPermission.hasAlwaysDeniedPermission(activity.activity, deniedPermissions)) {
            activity.showSettingsDialog();
        }
    }
}
