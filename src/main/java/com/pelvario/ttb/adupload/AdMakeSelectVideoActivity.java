/*
 * Previews one chosen video before it is used in an ad. initViews inflates the layout and
 * configures the player: title shown, back and fullscreen buttons hidden, touch widget off. It
 * then loads the LocalMedia from the "media" extra and starts playback. Clicks go through onClick,
 * which packs the activity, view and join point into a SelectVideoClickClosure for TaskDispatcher.
 * handleClick finishes on back; on save it records the player's duration, makes the media the
 * application's current media and opens AdvertAddActivity. The lifecycle overrides pause, resume
 * and release playback along with the activity.
 */
package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.ui.AdvertAddActivity;
import com.pelvario.ttb.util.ImageUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdMakeSelectVideoActivity extends ConsumerActivity implements View.OnClickListener{

    StandardGSYVideoPlayer videoPlayer;

    private FrameLayout backLayout;
    private Button saveButton;

    private LocalMedia media;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.ad_upload_select_file_video);

        bindViews();

        bindMedia();

    }

    private void bindViews(){

        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(false);

        backLayout = findViewById(R.id.fl_back);
        backLayout.setOnClickListener(this);

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
    }

    private void bindMedia(){

        media = getIntent().getParcelableExtra("media");
        if(media!=null){
            // The same path feeds both the thumbnail and the video. The thumbnail is set only when
            // the path is non-empty, but setUp and playback run either way.
            if(!TextUtils.isEmpty(media.getPath())){
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.loadImage(this,media.getPath(),imageView);
                videoPlayer.setThumbImageView(imageView);
            }
            // The true argument asks GSYVideoPlayer to cache while playing, and the last argument
            // is the title text.
            videoPlayer.setUp(media.getPath(), true, "");
            videoPlayer.startPlayLogic();
            videoPlayer.getDuration();
        }
    }

    //region 处理点击事件
    @Override
    public void onClick(View v) {
        //织入的切点，交给TaskDispatcher执行
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        TaskDispatcher.getInstance().dispatch(new SelectVideoClickClosure(
                new Object[]
                        {
                                this, v, joinPoint
                        }).linkClosureAndJoinPoint(69648));
    }

    /**
     * 执行动作
     * @param v
     */
    static final void handleClick(AdMakeSelectVideoActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.fl_back:
                activity.finish();
                break;
            case R.id.btn_save:
                // The duration comes from the player at the moment save is pressed, not from the
                // media extra.
                activity.media.setDuration(activity.videoPlayer.getDuration());
                MainApplication.getInstance().setCurrentMedia(activity.media);
                Intent intent = new Intent(activity, AdvertAddActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an AdvertAddActivity already in the task and
                // finishes the activities stacked above it; this branch does not call finish
                // itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }

    private static JoinPoint.StaticPart joinPointStatic = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AdMakeSelectVideoActivity.java", AdMakeSelectVideoActivity.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdMakeSelectVideoActivity", "android.view.View", "v", "", "void"), 79);
    }

    static {
        initJoinPoints();
    }
    //endregion

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback together with the activity so the video does not keep playing in the
        // background.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager, not only this player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before leaving so none of them fire on a closing screen.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
