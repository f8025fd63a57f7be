/*
 * Listener for the settings dialog buttons: the left button has an empty handler, and the right
 * button asks the fragment to open app settings.
 */
package com.pelvario.baselibrary.fragment.normal;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class SettingsDialogListener implements SimpleDialog.OnButtonClickListener {
    final BaseFragment fragment;
    SettingsDialogListener(BaseFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onLeftClick(View button, Dialog dialog) {

    }

    @Override
    public void onRightClick(View button, Dialog dialog) {
        fragment.openAppSettings();
    }
}
