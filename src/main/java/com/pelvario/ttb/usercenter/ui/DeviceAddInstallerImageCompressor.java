package com.pelvario.ttb.usercenter.ui;

import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import io.reactivex.ac;
import io.reactivex.ad;

class DeviceAddInstallerImageCompressor implements ad<String> {
    final DeviceAddInstallerActivity activity;
    final String imagePath;

    DeviceAddInstallerImageCompressor(DeviceAddInstallerActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    /**
     * Passes one value per call to onNext: the absolute path of the compressed copy of imagePath.
     */
    @Override
    public void a(ac<String> emitter) throws Exception {
        emitter.onNext(CompressHelper.getDefault(this.activity.getApplicationContext()).compressToFile(new File(this.imagePath)).getAbsolutePath());
    }
}
