/*
 * Confirms exit from the upload screen. The right button opens the main activity at position 3
 * through ActivityNavigator and then finishes the upload activity; the left button does nothing.
 */
package com.pelvario.ttb.admake;

import android.app.Dialog;
import android.view.View;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class ExitDialogListener implements SimpleDialog.OnButtonClickListener {
    final AdResourceUploadActivity activity;

    ExitDialogListener(AdResourceUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {

    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        ActivityNavigator.startMainActivityAtPosition(activity, 3);
        //销毁
        activity.finish();
    }
}
