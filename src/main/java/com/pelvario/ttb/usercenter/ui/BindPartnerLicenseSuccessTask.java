/*
 * Runnable that posts the business-license image upload success event through the UploadManager
 * singleton when run.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class BindPartnerLicenseSuccessTask implements Runnable {
    final BindPartnerActivity activity;

    BindPartnerLicenseSuccessTask(BindPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("business_license_upload_image_successs");
    }
}
