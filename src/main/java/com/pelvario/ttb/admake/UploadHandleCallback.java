/*
 * Drives the upload loop from Handler messages. While the application's selected-media list is
 * non-empty, each message uploads the current item. Once the list is empty, the loading dialog is
 * dismissed, the success dialog is shown and the materials are submitted.
 */
package com.pelvario.ttb.admake;

import android.os.Handler;
import android.os.Message;

import com.pelvario.ttb.MainApplication;

class UploadHandleCallback implements Handler.Callback {
    final AdResourceUploadActivity activity;

    UploadHandleCallback(AdResourceUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (MainApplication.getInstance().getSelectedMedia().size() > 0) {
            activity.uploadCurrentMedia();
        } else {
            activity.loadingDialog.dismiss();
            activity.showUploadSuccessDialog();
            activity.submitMaterials();
            return false;
        }
        return false;
    }
}
