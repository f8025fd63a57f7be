/*
 * Runnable that posts the device image upload success event through the UploadManager singleton
 * when run.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class DeviceAddImageUploadSuccessTask implements Runnable {
    final DeviceAddActivity activity;

    DeviceAddImageUploadSuccessTask(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("device_add_image_successs");
    }
}
