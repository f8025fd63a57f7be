/*
 * Permission grant callback that passes the granted permission list straight to the fragment's
 * onPermissionsGranted hook, which does nothing unless overridden.
 */
package com.pelvario.baselibrary.fragment.extend;

import com.yanzhenjie.permission.Action;

import java.util.List;

class GrantedCallback implements Action<List<String>> {
    final BaseExtendFragment fragment;

    GrantedCallback(BaseExtendFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        fragment.onPermissionsGranted(permissions);
    }
}
