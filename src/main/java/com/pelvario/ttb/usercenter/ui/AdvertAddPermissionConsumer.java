/*
 * RxJava consumer that, on each Unit it receives, has the advert-add activity request
 * storage-write, audio-recording and camera permissions together in one call.
 */
package com.pelvario.ttb.usercenter.ui;

import android.Manifest;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class AdvertAddPermissionConsumer implements Consumer<Unit> {

    final AdvertAddActivity activity;

    AdvertAddPermissionConsumer(AdvertAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }
}
