/*
 * When run, posts the ad_make_upload_resource_success event through the UploadManager singleton.
 */
package com.pelvario.ttb.admake;

import com.pelvario.ttb.util.UploadManager;

class UploadSuccessRunnable implements Runnable {
    final AdResourceUploadActivity activity;

    UploadSuccessRunnable(AdResourceUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("ad_make_upload_resource_success");
    }
}
