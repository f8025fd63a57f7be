package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cjt2325.cameralibrary.JCameraView;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.ui.AdvertAddActivity;

/**
 * Camera of the advert upload. A video goes to AdMakeSelectVideoActivity (CameraPhotoListener),
 * a photo back to the advert form, the close button finishes.
 */
public class CameraActivity extends ConsumerActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        JCameraView cameraView = new JCameraView(this);
        cameraView.setJCameraLisenter(new CameraPhotoListener(this));
        cameraView.setLeftClickListener(new CameraCloseListener(this));
        setContentView(cameraView);
    }

    // Same hand-over as a cropped gallery image: the form reads the current media in onResume.
    void onPhotoSaved(String path) {
        if (!TextUtils.isEmpty(path)) {
            LocalMedia media = new LocalMedia(path, "image/jpeg");
            media.setCutPath(path);
            MainApplication.initSdkConfig().setCurrentMedia(media);
            Intent intent = new Intent(this, AdvertAddActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
