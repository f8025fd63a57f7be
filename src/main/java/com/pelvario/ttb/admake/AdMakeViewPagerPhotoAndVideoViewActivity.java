/*
 * Previews all media selected so far as swipeable pages, one image or video per page, each with an
 * editable description. initViews binds the views and sets up a RecyclerView with a snap helper so
 * it pages one item at a time, then fills mediaList from MainApplication's selected media and
 * scrolls to the index given in the intent. The adapter builds each page by type and attaches a
 * text watcher that ties the page's edit box to its entity. Video state is shared through
 * GSYVideoManager, whose pause, resume and release follow the activity lifecycle and back presses.
 */
package com.pelvario.ttb.admake;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.baselibrary.activity.ViewPhotoVideoMultiEntity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告制作中图片或者视频的预览页面
 */
public class AdMakeViewPagerPhotoAndVideoViewActivity extends ConsumerActivity {

    /**
     * 显示当前图片或者视频的索引数据
     */
    TextView indicatorText;

    private ImageView deleteButton;

    /**
     * 显示图片或者视频的RecyclerView控件
     */
    RecyclerView photoList;

    /**
     * RecyclerView所需要的数据适配器
     */
    BaseQuickAdapter adapter;

    /**
     * 用于显示图片或者是视频的集合
     */
    List<ViewPhotoVideoMultiEntity> mediaList = new ArrayList<>();

    /**
     * Set each time a video page is bound, so it refers to the last bound video, which may be a
     * neighbour prepared ahead of the visible page.
     */
    StandardGSYVideoPlayer currentVideoPlayer;

    /**
     * Zero-based index read from the intent; shown one-based in the indicator, e.g. 2 with five
     * items gives "3/5".
     */
    int currentPosition = 0;

    boolean firstLoad = true;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.admake_recyclerview_photoview_and_video_activity);
        // Must come first: the loading step calls adapter.notifyDataSetChanged and
        // photoList.scrollToPosition, which need the adapter and list set up here.
        registerEventBus();
        showSettingsDialog();
    }

    /**
     * 初始化控件
     */
    private void registerEventBus() {
        indicatorText = findViewById(R.id.tv_indicator);
        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new ViewPhotoClickListener(this));
        photoList = findViewById(R.id.rv_photo_video);
        PhotoViewLayoutManager layoutManager = new PhotoViewLayoutManager(this, this, 0, false);
        photoList.setLayoutManager(layoutManager);
        // The adapter keeps mediaList itself, so the later clear and addAll on the same list show
        // up after notifyDataSetChanged.
        adapter = new PhotoVideoAdapter(mediaList);
        photoList.setAdapter(adapter);
        photoList.addOnScrollListener(new PhotoViewScrollListener(this, layoutManager));
        photoList.setOnTouchListener(new PhotoTouchListener(this));
        // Snaps a scroll to a single item, making the horizontal list behave like a pager.
        new PagerSnapHelper().attachToRecyclerView(photoList);
    }

    /**
     * RecyclerView显示图片或者是视频每个元素的适配器类
     */
    class PhotoVideoAdapter extends BaseMultiItemQuickAdapter {
        final AdMakeViewPagerPhotoAndVideoViewActivity activity = AdMakeViewPagerPhotoAndVideoViewActivity.this;

        /**
         * Tag shared by every video page in this list, combined with each player's play position
         * so the GSY manager can tell the players apart.
         */
        public static final String PLAY_TAG = "ViewPhotoVideoAdapter";

        public PhotoVideoAdapter(List<ViewPhotoVideoMultiEntity> list) {
            super(list);
            // 1: 图片, 2: 视频
            addItemType(1, R.layout.ad_make_recycleview_image);
            addItemType(2, R.layout.ad_make_recycleview_video);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (ViewPhotoVideoMultiEntity) item);
        }

        protected void bindItem(BaseViewHolder holder, ViewPhotoVideoMultiEntity entity) {
            switch (entity.getItemType()) {
                case 1:
                    // Image pages show the cropped path through Glide.
                    Glide.with(AdMakeViewPagerPhotoAndVideoViewActivity.this).load(entity.getMedia().getCutPath()).into((ImageView) holder.getView(R.id.iv_select));
                    break;
                case 2:
                    currentVideoPlayer = holder.getView(R.id.video_player);
                    // setUpLazy only records the source; the video is prepared when playback
                    // starts at the end of this case.
                    currentVideoPlayer.setUpLazy(entity.getMedia().getPath(), true, null, null, "");
                    currentVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                    currentVideoPlayer.getBackButton().setVisibility(View.GONE);
                    currentVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    currentVideoPlayer.getFullscreenButton().setOnClickListener(new PhotoVideoFullscreenClickListener(this));
                    currentVideoPlayer.setPlayTag(PLAY_TAG);
                    // indexOf returns the first equal entity in mediaList, used as this player's
                    // position.
                    currentVideoPlayer.setPlayPosition(mediaList.indexOf(entity));
                    currentVideoPlayer.setAutoFullWithSize(false);
                    currentVideoPlayer.setReleaseWhenLossAudio(false);
                    currentVideoPlayer.setShowFullAnimation(true);
                    currentVideoPlayer.setIsTouchWiget(false);
                    // Each video page starts playing as soon as it is bound.
                    currentVideoPlayer.startPlayLogic();
                    break;
            }
            // Both item layouts must contain et_content and fl_back, since this part runs for
            // images and videos alike.
            EditText editText = holder.getView(R.id.et_content);
            // Recycled holders still carry the watcher of their previous entity in the tag;
            // removing it stops the setText below and later typing from writing into that old
            // entity.
            if (editText.getTag() instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            // The text is set before the new watcher is added, so loading the stored description
            // does not trigger it.
            editText.setText(entity.getMedia().getDesc());
            TextWatcher textWatcher = new MediaDescWatcher(this, entity);
            editText.addTextChangedListener(textWatcher);
            // The watcher is stored on the view so the next bind of this holder can find and
            // remove it.
            editText.setTag(textWatcher);
            holder.setOnClickListener(R.id.fl_back, new CloseClickListener(this));
        }
    }

    /**
     * 显示确认删除的对话框
     */
    final void unregisterEventBus() {
        // Empty title, confirm message, then the cancel and confirm button labels; the outcome is
        // handled by DeleteMediaDialogListener.
        SimpleDialog simpleDialog = new SimpleDialog(this, "", "确认删除吗?", "取消", "确认");
        simpleDialog.setListener(new DeleteMediaDialogListener(this));
        simpleDialog.show();
    }

    /**
     * 加载已选择的图片和视频
     */
    private void showSettingsDialog() {
        List<ViewPhotoVideoMultiEntity> list = new ArrayList<>();
        for (LocalMedia media : MainApplication.getInstance().getSelectedMedia()) {
            // Videos get type 2 and everything else type 1, matching the layouts registered in the
            // adapter.
            int itemType = PictureMimeType.isVideo(media.getPictureType()) ? 2 : 1;
            list.add(new ViewPhotoVideoMultiEntity(itemType, media));
        }
        // Read with the key spelled "currentPostion", so the sender must use the same spelling;
        // defaults to the first item.
        currentPosition = getIntent().getIntExtra("currentPostion", 0);
        // Clearing and refilling keeps the same list instance the adapter was built with.
        mediaList.clear();
        mediaList.addAll(list);
        adapter.notifyDataSetChanged();
        indicatorText.setText((currentPosition + 1) + "/" + mediaList.size());
        // Jumps straight to the requested page without animating through the earlier ones.
        photoList.scrollToPosition(currentPosition);
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull(this) returns true, the press is consumed here and the activity stays open.
        if (GSYVideoManager.backFromWindowFull((Context) this)) {
            return;
        }
        // All players are released before leaving the screen.
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes through the static GSY manager rather than currentVideoPlayer, so whichever
        // player it holds is affected.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player held by the GSY manager while the screen is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player state when the activity is destroyed without going through
        // onBackPressed.
        GSYVideoManager.releaseAllVideos();
    }
}
