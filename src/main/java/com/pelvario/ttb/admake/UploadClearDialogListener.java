/*
 * Confirms clearing upload data, with the action chosen by the clearAll value given at
 * construction.
 */
package com.pelvario.ttb.admake;

import android.app.Dialog;
import android.view.View;

import com.pelvario.ttb.MainApplication;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class UploadClearDialogListener implements SimpleDialog.OnButtonClickListener {
    final AdResourceUploadActivity activity;
    /**
     * A value of 1 empties the application-wide selected media and closes the activity. Any other
     * value keeps the selection, clears the activity's materials, resets uploadTotal to the
     * selection size and restarts uploading through uploadCurrentMedia.
     */
    final int clearAll;

    UploadClearDialogListener(AdResourceUploadActivity activity, int clearAll) {
        this.activity = activity;
        this.clearAll = clearAll;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {

    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        if (clearAll == 1) {
            MainApplication.getInstance().getSelectedMedia().clear();
            activity.finish();
        } else {
            activity.materials.clear();
            activity.uploadTotal = MainApplication.getInstance().getSelectedMedia().size();
            activity.uploadCurrentMedia();
        }
    }
}
