package com.pelvario.ttb.admake;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cjt2325.cameralibrary.JCameraView;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvario.baselibrary.activity.ConsumerActivity;

/**
 * Camera of the ad-make flow. A video goes to AdMakeSelectVideoActivity (CameraCaptureListener),
 * a photo to the picture edit screen, the close button finishes.
 */
public class CameraActivity extends ConsumerActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        JCameraView cameraView = new JCameraView(this);
        cameraView.setJCameraLisenter(new CameraCaptureListener(this));
        cameraView.setLeftClickListener(new CameraCloseListener(this));
        setContentView(cameraView);
    }

    // The saved photo stands for its own crop, as a picked image does after uCrop.
    void onPictureSaved(String path) {
        if (!TextUtils.isEmpty(path)) {
            LocalMedia media = new LocalMedia(path, "image/jpeg");
            media.setCutPath(path);
            Intent intent = new Intent(this, AdMakeSelectPictureImageActivity.class);
            intent.putExtra("media", media);
            startActivity(intent);
        }
        finish();
    }
}
