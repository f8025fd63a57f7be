/*
 * Runnable that posts the same device image success event name as the DeviceAdd variant, through
 * the UploadManager singleton, when run.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.UploadManager;

class DeviceAddInstallerImageUploadSuccessTask implements Runnable {
    final DeviceAddInstallerActivity activity;

    DeviceAddInstallerImageUploadSuccessTask(DeviceAddInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UploadManager.getInstance().post("device_add_image_successs");
    }
}
