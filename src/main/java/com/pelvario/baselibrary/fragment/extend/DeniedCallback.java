/*
 * Permission denial callback that first tells the fragment through onPermissionsDenied, then shows
 * the settings dialog when AndPermission reports a permanently denied permission.
 */
package com.pelvario.baselibrary.fragment.extend;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

class DeniedCallback implements Action<List<String>> {
    final BaseExtendFragment fragment;

    DeniedCallback(BaseExtendFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onAction(@NonNull List<String> permissions) {
        // The subclass hook runs on every denial, before any dialog.
        fragment.onPermissionsDenied(permissions);

        // 用户否定并且勾选了不再询问
        if (AndPermission.hasAlwaysDeniedPermission(fragment.activity, permissions)) {
            fragment.showSettingsDialog();
        }
    }
}
