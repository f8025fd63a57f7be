package com.pelvario.baselibrary.activity;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.a_2;
import com.yanzhenjie.permission.b_2;

import java.util.List;

/**
 * Always passes the denied list to onPermissionsDenied first. The settings dialog follows only
 * when b_2.a returns true for that list.
 */
class DeniedPermissionCallback implements a_2<List<String>> {

    final PermissionEventActivity activity;

    DeniedPermissionCallback(PermissionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull List<String> deniedPermissions) {
        activity.onPermissionsDenied(deniedPermissions);

        if (b_2.a(activity.activity, deniedPermissions)) {
            activity.showSettingsDialog();
        }
    }
}
