/*
 * Receives the camera library's capture results. A still photo is saved as a bitmap file and its
 * path goes back to the CameraActivity. A recorded video is wrapped as media and opened in
 * AdMakeSelectVideoActivity.
 */
package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.luck.picture.lib.entity.LocalMedia;

class CameraPhotoListener implements JCameraListener {

    final CameraActivity activity;

    CameraPhotoListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        String fileName = "";
        String path = FileUtil.saveBitmap(fileName, bitmap);
        activity.onPhotoSaved(path);
    }

    @Override
    public void recordSuccess(String url, Bitmap firstFrame) {
        // The recording URL serves as both the media's source and its path, with the MP4 type, and
        // it travels to the next screen as the Intent extra "media".
        LocalMedia media = new LocalMedia(url, "video/mp4");
        media.setPath(url);
        Intent it = new Intent(activity, AdMakeSelectVideoActivity.class);
        it.putExtra("media", media);
        activity.startActivity(it);
    }


}
