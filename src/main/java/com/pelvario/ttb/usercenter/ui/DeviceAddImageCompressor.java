/*
 * RxJava source that compresses the image at imagePath with CompressHelper's default settings and
 * emits the compressed file's absolute path once, without calling onComplete. An exception from
 * compression reaches the subscriber as an error.
 */
package com.pelvario.ttb.usercenter.ui;

import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class DeviceAddImageCompressor implements ObservableOnSubscribe<String> {
    final DeviceAddActivity activity;
    final String imagePath;

    DeviceAddImageCompressor(DeviceAddActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(CompressHelper.getDefault(this.activity.getApplicationContext()).compressToFile(new File(this.imagePath)).getAbsolutePath());
    }
}
