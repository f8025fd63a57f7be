package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;

class CameraPhotoListener implements com.cjt2325.cameralibrary.a.d {

    final CameraActivity activity;

    CameraPhotoListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap) {
        String fileName = "";
        String path = com.cjt2325.cameralibrary.c.g.a(fileName, bitmap);
        activity.onPhotoSaved(path);
    }

    @Override
    public void a(String url, Bitmap firstFrame) {
        LocalMedia media = new LocalMedia(url, "video/mp4");
        media.setPath(url);
        Intent it = new Intent(activity, AdMakeSelectVideoActivity.class);
        it.putExtra("media", media);
        activity.startActivity(it);
    }


}
