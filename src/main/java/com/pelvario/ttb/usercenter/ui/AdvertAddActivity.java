/*
 * Builds an advert from a name, a duration and one picked image or video, and submits it through
 * UserCenterApi.addAdvert with AdvertAddCallback. Taps on the add image pass to
 * AdvertAddPermissionConsumer, and once permissions are granted AdUploadActivity is opened. The
 * picked media comes back as the current media in the shared SDK config. refreshSelectedMedia
 * reads it on every resume to set mediaType, filePath, the duration field and the preview. The
 * current media is cleared on hardware back, titlebar back and destroy, so a pick does not carry
 * over to a later visit.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.adupload.AdUploadActivity;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import com.pelvario.ttb.util.InputUtils;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.ttb.util.VideoFrameExtractor;
import com.pelvario.utillibrary.utils.ToastHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 广告添加
 */

public class AdvertAddActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    Button saveButton;
    /**
     * Single request object, filled in on each save just before submitAdvert.
     */
    AdvertRequestBean request = new AdvertRequestBean();
    private EditText durationEdit;
    private EditText nameEdit;
    private LinearLayout contentLayout;
    private LinearLayout headLayout;
    /**
     * Rounded-up video length in seconds; empty for images, in which case the typed duration is
     * used.
     */
    private String durationText;

    private boolean isVideoDuration = false;
    String filePath = "";
    /**
     * 1 for image, 2 for video; sent as the request type and used to choose how the preview is
     * drawn.
     */
    int mediaType = 1;
    private ImageView addImageView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_advert_add);
        createRootLayout();
        initTitlebar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSelectedMedia();
    }

    private void createRootLayout() {
        setTitle("添加广告");
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        headLayout = (LinearLayout) findViewById(R.id.ll_head);

        contentLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        headLayout.setBackgroundColor(getResources().getColor(R.color.white));

        durationEdit = (EditText) findViewById(R.id.et_time);
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.et_name);
        addImageView = (ImageView) findViewById(R.id.iv_add);
        // Limits typed durations to the range 0 to 10000.
        InputUtils.setRangeFilter(durationEdit, 0.0, 10000.0);
        // throttleFirst passes only the first tap in each 500 ms window, so quick repeated taps
        // reach the permission consumer once.
        com.jakewharton.rxbinding3.view.RxView.clicks(addImageView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new AdvertAddPermissionConsumer(this));
    }

    private void initTitlebar() {
        // Runs AdvertAddSuccessTask on a new thread instead of the UI thread.
        new Thread(new AdvertAddSuccessTask(this)).start();
    }

    private void showPreview(String path, int mediaType) {
        if (mediaType == 1) {
            Glide.with(AdvertAddActivity.this).load(path).into(addImageView);
        } else {
            // Videos are previewed by the frame at 5000 ms, five seconds in.
            VideoFrameExtractor.getInstance().setDataSource(this, path);
            Glide.with(AdvertAddActivity.this).load(VideoFrameExtractor.getInstance().getFrameAt(5000L)).into(addImageView);
        }
    }

    private void submitAdvert() {
        UserCenterApi.addAdvert(request, new AdvertAddCallback(this));
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        if (i == KeyEvent.KEYCODE_BACK) {
            // Clears the picked media before the default back handling runs.
            MainApplication.initSdkConfig().setCurrentMedia(null);
        }
        return super.onKeyDown(i, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.initSdkConfig().setCurrentMedia(null);
    }

    @Override
    protected void onTitlebarBack() {
        super.onTitlebarBack();
        MainApplication.initSdkConfig().setCurrentMedia(null);
    }

    @Override
    protected void onPermissionsGranted(@NonNull List<String> grantPermission) {
        super.onPermissionsGranted(grantPermission);
        startActivity(new Intent(this, AdUploadActivity.class));
    }

    private void refreshSelectedMedia() {
        if (MainApplication.initSdkConfig().getCurrentMedia() != null) {
            // Any picture type containing image, in any letter case, counts as an image;
            // everything else takes the video branch.
            if (MainApplication.initSdkConfig().getCurrentMedia().getPictureType().toLowerCase().indexOf("image") != -1) {
                durationText = "";
                // Clears the field only when it held a locked video duration, so a duration typed
                // for an earlier image survives.
                if (isVideoDuration) durationEdit.setText("");
                durationEdit.setEnabled(true);
                isVideoDuration = false;
                durationEdit.setTextColor(getResources().getColor(R.color.black));

                mediaType = 1;
                // Images use the cropped path while videos use the original path.
                filePath = MainApplication.initSdkConfig().getCurrentMedia().getCutPath();
            } else {
                mediaType = 2;
                // Submission uses the rounded-up value while the field shows truncated seconds: a
                // 12300 ms video gives durationText 13.0 and displays 12.
                durationText = Math.ceil(((double) MainApplication.initSdkConfig().getCurrentMedia().getDuration() / 1000)) + "";
                durationEdit.setText((MainApplication.initSdkConfig().getCurrentMedia().getDuration() / 1000) + "");
                durationEdit.setEnabled(false);
                durationEdit.setTextColor(getResources().getColor(R.color.gray_light));
                isVideoDuration = true;
                filePath = MainApplication.initSdkConfig().getCurrentMedia().getPath();
            }
            showPreview(filePath, mediaType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                String durationStr = durationEdit.getText().toString();
                String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.show( "请输入广告名称");
                    return;
                }

                if (TextUtils.isEmpty(durationStr)) {
                    ToastHelper.show( "请输入广告时长");
                    return;
                }

                if (TextUtils.isEmpty(filePath)) {
                    ToastHelper.show("请上传图片或视频");
                    return;
                }

                File file = new File(filePath);
                // Integer division gives whole megabytes, so anything below 100 MB passes, e.g.
                // 104857599 bytes gives 99; a missing file has length 0.
                long fileSize = file.length() / (1024 * 1024);
                if (fileSize >= 100) {
                    ToastHelper.show( "不能选择大于100M的视频,请重新选择");
                    return;
                }

                // A video's rounded duration wins over the field text; 13.0 is parsed and cast to
                // 13.
                if (!TextUtils.isEmpty(durationText)) {
                    double duration = Double.parseDouble(durationText);
                    request.setDuration((int) duration);
                } else {
                    request.setDuration(Integer.parseInt(durationStr));
                }

                request.setName(name);
                request.setUrl(filePath);
                // The object key is derived from the local path by UploadManager.
                request.setObjKey(UploadManager.getInstance().generateObjectKey(filePath));
                request.setType(mediaType + "");
                // Grays and disables save before the request, so further taps cannot send the same
                // advert again.
                saveButton.setBackgroundResource(R.color.gray);
                saveButton.setEnabled(false);
                submitAdvert();
                break;
        }
    }
}
