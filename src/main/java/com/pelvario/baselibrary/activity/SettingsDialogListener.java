/*
 * The right button of the dialog built in showSettingsDialog opens the permission settings page
 * through showNoticeDialog. The left button does nothing.
 */
package com.pelvario.baselibrary.activity;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class SettingsDialogListener implements SimpleDialog.OnButtonClickListener {

    final PermissionEventActivity activity;

    SettingsDialogListener(PermissionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        activity.showNoticeDialog();
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {
    }
}
