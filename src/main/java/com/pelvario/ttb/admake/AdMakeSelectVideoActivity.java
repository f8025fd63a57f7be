/*
 * Plays one picked video and lets the user edit its description, then adds it to the app-wide
 * selected-media list on save. initViews first binds and configures the player and views, then
 * reads the "media" extra to fill the text, set a thumbnail and start playback. Saving writes the
 * text into that LocalMedia, appends it to MainApplication's selected media, posts the
 * "ad_make_add_local_media" tagged event and finishes. The activity lifecycle is forwarded to the
 * player: pause and resume follow onPause and onResume, and onDestroy releases all GSY videos.
 */
package com.pelvario.ttb.admake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.util.ImageUtils;
import com.pelvario.viewlibrary.views.roundedimageview.RoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.simple.eventbus.EventBus;

/**
 * 选择视频编辑文字的界面
 */
public class AdMakeSelectVideoActivity extends ConsumerActivity implements View.OnClickListener {

    private FrameLayout backButton;

    /**
     * 视频播放器控件
     */
    StandardGSYVideoPlayer videoPlayer;

    /**
     * 选中项的图片控件
     */
    private RoundedImageView selectImage;

    /**
     * 内容编辑框
     */
    private EditText contentEdit;

    /**
     * 保存按钮
     */
    private Button saveButton;

    /**
     * The LocalMedia from the intent; its description is overwritten on save before it is added to
     * the shared list.
     */
    private LocalMedia media;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.ad_make_select_file_video_edit);
        registerEventBus();
        // Must run after the previous call, since it uses videoPlayer and contentEdit bound there.
        unregisterEventBus();
    }

    /**
     * 初始化控件
     */
    private void registerEventBus() {
        videoPlayer = findViewById(R.id.video_player);
        // The title row stays visible while the player's own back and fullscreen buttons are
        // hidden; screen gestures on the player are turned off.
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(false);

        backButton = findViewById(R.id.fl_back);
        backButton.setOnClickListener(this);

        selectImage = findViewById(R.id.iv_select);
        contentEdit = findViewById(R.id.et_content);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
    }

    /**
     * 读取传入的视频并开始播放
     */
    private void unregisterEventBus() {
        media = getIntent().getParcelableExtra("media");
        if (media != null) {
            if (!TextUtils.isEmpty(media.getDesc())) {
                contentEdit.setText(media.getDesc());
            }
            if (!TextUtils.isEmpty(media.getPath())) {
                // A separate ImageView is built as the player's cover, loaded from the video's own
                // path and cropped to fill.
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.loadImage(this, media.getPath(), imageView);
                videoPlayer.setThumbImageView(imageView);
            }
            // Unlike the image screen, the video uses the original path (getPath), not a cropped
            // one; the empty string is the title.
            videoPlayer.setUp(media.getPath(), true, "");
            // Playback starts immediately once the source is set.
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_save:
                // Only the text is changed; the path stays as it came in the intent.
                media.setDesc(contentEdit.getText().toString());
                MainApplication.getInstance().getSelectedMedia().add(media);
                EventBus.getDefault().post("", "ad_make_add_local_media");
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground so audio does not continue behind
        // other screens.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback paused in onPause.
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared GSY player state held by GSYVideoManager, not just this view.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Callbacks are cleared first so player events are not delivered to an activity that is
        // closing.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
