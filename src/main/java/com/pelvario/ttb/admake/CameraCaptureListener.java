/*
 * Receives results from CameraActivity's camera view. A captured photo is saved by
 * FileUtil.saveBitmap, and the returned value goes to onPictureSaved. A recorded video is wrapped
 * as a video/mp4 LocalMedia and opened in AdMakeSelectVideoActivity under the media extra, and
 * then the camera activity finishes.
 */
package com.pelvario.ttb.admake;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.luck.picture.lib.entity.LocalMedia;

class CameraCaptureListener implements JCameraListener {
    final CameraActivity activity;

    CameraCaptureListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        String fileName = "";
        String con = FileUtil.saveBitmap(fileName, bitmap);
        activity.onPictureSaved(con);
    }

    @Override
    public void recordSuccess(String url, Bitmap firstFrame) {
        LocalMedia localMedia = new LocalMedia(url, "video/mp4");
        localMedia.setPath(url);
        Intent intent = new Intent(activity, AdMakeSelectVideoActivity.class);
        intent.putExtra("media", localMedia);
        activity.startActivity(intent);
        activity.finish();
    }
}
