/*
 * Shows the media in the shared selection as a snapping list with one item per page. Images load
 * from their cut path and videos play in a GSY player. Each page has a text field that writes its
 * text back to that media's description. initViews first wires the views and adapter, then fills
 * the adapter's list from the selection and jumps to the page named in the launching intent. Video
 * playback pauses and resumes with the activity through GSYVideoManager and is released on back
 * and on destroy.
 */
package com.pelvario.ttb.adupload;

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

public class AdMakeViewPagerPhotoAndVideoViewActivity extends ConsumerActivity {

  /**
   * Backing list handed to the adapter by reference, so it is refilled in place with clear and
   * addAll rather than replaced; a new list object would not reach the adapter.
   */
  List<ViewPhotoVideoMultiEntity> mediaEntities = new ArrayList<>();

  /**
   * Zero-based page index; the indicator shows it plus one.
   */
  int currentPosition = 0;
  boolean initialLoad = true;

  /**
   * Player of the most recently bound video page; each video bind overwrites it.
   */
  StandardGSYVideoPlayer videoPlayer;

  RecyclerView recyclerView;

  TextView indicatorText;  // 页面指示器

  private ImageView deleteButton;
  BaseQuickAdapter adapter;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.admake_recyclerview_photoview_and_video_activity);
    registerEventBus();
    // Must run after registerEventBus, which creates the adapter, indicator and list used here; in
    // the other order those fields would still be null.
    showSettingsDialog();
  }

  private void registerEventBus() {
    indicatorText = findViewById(R.id.tv_indicator);
    deleteButton = findViewById(R.id.iv_delete);
    deleteButton.setOnClickListener(new ViewPagerActivityClickListener(this));

    recyclerView = findViewById(R.id.rv_photo_video);
    // Kept in a local so the scroll listener below is given this very instance.
    ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, this, 0, false);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new ViewPhotoVideoAdapter(mediaEntities);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new ViewPagerScrollListener(this, layoutManager));
    recyclerView.setOnTouchListener(new ViewPagerTouchListener(this));

    // Snaps every drag or fling to a single item, giving page-by-page movement on top of a plain
    // RecyclerView.
    new PagerSnapHelper().attachToRecyclerView(recyclerView);
  }

  final void unregisterEventBus() {
    SimpleDialog simpleDialog = new SimpleDialog(AdMakeViewPagerPhotoAndVideoViewActivity.this, "", "确认删除吗?", "取消", "确认");
    // The deletion itself is left to DeleteConfirmListener, which receives the dialog's answer.
    simpleDialog.setListener(new DeleteConfirmListener(this));
    simpleDialog.show();
  }

  private void showSettingsDialog() {
    List<ViewPhotoVideoMultiEntity> entities = new ArrayList<>();
    List<LocalMedia> selectedMedia = MainApplication.initSdkConfig().getSelectedMedia();
    for (LocalMedia media : selectedMedia) {
      // 1 = image item, 2 = video item
      int itemType = 1;
      // Any media not recognised as video stays on the image page, so it is shown through Glide
      // from its cut path.
      if (PictureMimeType.isVideo(media.getPictureType())) {
        itemType = 2;
      }
      entities.add(new ViewPhotoVideoMultiEntity(itemType, media));
    }
    // The start page comes from the int extra under this exact key and falls back to the first
    // item.
    currentPosition = getIntent().getIntExtra("currentPostion", 0);
    mediaEntities.clear();
    mediaEntities.addAll(entities);
    adapter.notifyDataSetChanged();

    // For example, opening at position 2 of five items shows 3/5.
    indicatorText.setText((currentPosition + 1) + "/" + mediaEntities.size());
    recyclerView.scrollToPosition(currentPosition);
  }

  @Override
  public void onBackPressed() {
    // If a video is in full-screen window mode, back only leaves that mode and the screen stays
    // open.
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    // Released before finishing so no video keeps playing after the screen closes.
    GSYVideoManager.releaseAllVideos();
    super.onBackPressed();
  }

  @Override
  protected void onResume() {
    super.onResume();
    GSYVideoManager.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    GSYVideoManager.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    GSYVideoManager.releaseAllVideos();
  }

  class ViewPhotoVideoAdapter extends BaseMultiItemQuickAdapter {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity = AdMakeViewPagerPhotoAndVideoViewActivity.this;

    /**
     * Tag shared by every player bound here, so GSY can tell this list's players apart from
     * others.
     */
    public static final String PLAY_TAG = "ViewPhotoVideoAdapter";

    public ViewPhotoVideoAdapter(List<ViewPhotoVideoMultiEntity> data) {
      super(data);
      // These type numbers match the ones assigned when the entities are built from the selection.
      addItemType(1, R.layout.ad_make_recycleview_image);
      addItemType(2, R.layout.ad_make_recycleview_video);
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
      bindItem(helper, (ViewPhotoVideoMultiEntity) item);
    }

    protected void bindItem(BaseViewHolder holder, ViewPhotoVideoMultiEntity entity) {
      switch (entity.getItemType()) {
        case 1:
          Glide.with(AdMakeViewPagerPhotoAndVideoViewActivity.this)
              .load(entity.getMedia().getCutPath())
              .into((ImageView) holder.getView(R.id.iv_select));
          break;
        case 2:
          videoPlayer = holder.getView(R.id.video_player);
          // Lazy setup only records the source; startPlayLogic at the end of this case begins
          // playback, so each video page starts playing as soon as it is bound.
          videoPlayer.setUpLazy(entity.getMedia().getPath(), true, null, null, "");

          videoPlayer.getTitleTextView().setVisibility(View.GONE);

          //设置返回键
          videoPlayer.getBackButton().setVisibility(View.GONE);
          //设置全屏按键功能
          videoPlayer.getFullscreenButton().setVisibility(View.GONE);
          videoPlayer.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));

          videoPlayer.setPlayTag(PLAY_TAG);
          // The position comes from indexOf, so it is the index of the first list entry equal to
          // this entity.
          videoPlayer.setPlayPosition(mediaEntities.indexOf(entity));
          videoPlayer.setAutoFullWithSize(false);
          //音频焦点冲突时是否释放
          videoPlayer.setReleaseWhenLossAudio(false);
          //全屏动画
          videoPlayer.setShowFullAnimation(true);

          //是否可以滑动调整
          videoPlayer.setIsTouchWiget(false);

          videoPlayer.startPlayLogic();
          break;
      }

      // Item views are recycled, so the watcher of the entity bound here before is kept in the
      // view's tag and removed before setText; otherwise this entity's text would be written into
      // the old entity's description.
      EditText descriptionEditText = holder.getView(R.id.et_content);
      if (descriptionEditText.getTag() instanceof TextWatcher) {
        descriptionEditText.removeTextChangedListener((TextWatcher) descriptionEditText.getTag());
      }
      descriptionEditText.setText(entity.getMedia().getDesc());
      DescriptionTextWatcher descriptionTextWatcher = new DescriptionTextWatcher(this, entity);
      descriptionEditText.addTextChangedListener(descriptionTextWatcher);
      // Storing the new watcher lets the next rebind of this view remove it.
      descriptionEditText.setTag(descriptionTextWatcher);

      // Each page has its own close button, routed to ViewPagerCloseClickListener.
      holder.setOnClickListener(R.id.fl_back, new ViewPagerCloseClickListener(this));
    }
  }
}
