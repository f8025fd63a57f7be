/*
 * RxJava consumer that casts each received item to String, the compressed image path, and hands it
 * to DeviceAddInstallerActivity.uploadImage. Any other type throws ClassCastException.
 */
package com.pelvario.ttb.usercenter.ui;

import io.reactivex.functions.Consumer;

class DeviceAddInstallerImageUploadConsumer implements Consumer {
    final DeviceAddInstallerActivity activity;

    DeviceAddInstallerImageUploadConsumer(DeviceAddInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        uploadImage((String) obj);
    }

    public void uploadImage(String path) throws Exception {
        this.activity.uploadImage(path);
    }
}
