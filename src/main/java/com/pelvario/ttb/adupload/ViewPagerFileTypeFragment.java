/*
 * Shows a three-column grid of local files of one media type, for one tab of AdUploadActivity.
 * Setup builds a LocalMediaLoader from the tab type and the shared PictureSelectionConfig,
 * attaches the grid adapter and then asks for storage read permission. openAppSettings starts the
 * load with a FolderLoadListener, while onLoadStart and onLoadFinish show and hide the loading
 * dialog. A crop result puts the cropped path on the adapter's current media, stores that media in
 * the shared config and returns to the advert form.
 */
package com.pelvario.ttb.adupload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.ui.AdvertAddActivity;
import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.luck.picture.lib.widget.PhotoPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFileTypeFragment extends MBaseFragment
    implements View.OnClickListener,
    AdMakePictureImageGridAdapter.AdapterEventListener,
    PictureAlbumDirectoryAdapter.OnItemClickListener,
    PhotoPopupWindow.OnItemClickListener {

  private static final int DEFAULT_TYPE = 0;
  private static final int OTHER_TYPE = 1;

  private RecyclerView pictureRecycler;

  private RxPermissions rxPermissions;

  List<LocalMedia> selectedMedia = new ArrayList<>();
  AdMakePictureImageGridAdapter mediaAdapter;
  /**
   * Process-wide singleton, so the gif, video length and mime settings are whatever the picker
   * config holds when this fragment is set up.
   */
  PictureSelectionConfig selectionConfig = PictureSelectionConfig.getInstance();
  Handler handler = new FragmentMessageHandler(this);
  TextView emptyView;
  private LocalMediaLoader mediaLoader;

  @Override protected void onSetup(Bundle savedInstanceState) {
    super.onSetup(savedInstanceState);
    setContentView(R.layout.ad_make_file_type_fragment);
    initViews();
  }

  @Override protected void onResumedVisible() {
    super.onResumedVisible();
  }

  private void initViews() {
    // Set by AdUploadActivity as 0, 1 or 2; getArguments must not be null, so the fragment cannot
    // work without its Bundle.
    int type = getArguments().getInt("type");
    // The loader filters by the tab type, by whether gifs are allowed and by the video length
    // bounds from the config.
    mediaLoader = new LocalMediaLoader(getActivity(),
        type,
        selectionConfig.isGif,
        selectionConfig.videoMaxSecond,
        selectionConfig.videoMinSecond);
    rxPermissions = new RxPermissions(getActivity());
    pictureRecycler = (RecyclerView) findViewById(R.id.picture_recycler);
    emptyView = (TextView) findViewById(R.id.tv_empty);
    pictureRecycler.setHasFixedSize(true);
    // A span of 3 matches the GridLayoutManager below, and the 0 dp spacing places the cells edge
    // to edge.
    pictureRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getActivity(), 0), false));
    pictureRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    ((SimpleItemAnimator) pictureRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    // An audio config gets the audio empty text, and every other mime type gets the generic one.
    emptyView.setText(selectionConfig.mimeType == PictureMimeType.ofAudio() ? getString(R.string.picture_audio_empty)
        : getString(R.string.picture_empty));
    StringUtils.tempTextFont(emptyView, selectionConfig.mimeType);

    mediaAdapter = new AdMakePictureImageGridAdapter(activity, selectionConfig);
    mediaAdapter.setListener(this);
    pictureRecycler.setAdapter(mediaAdapter);
    // Storage read permission is requested once the adapter exists, as a granted request answers
    // at once; PermissionObserver handles the result.
    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(new PermissionObserver(this));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      default:
    }
  }

  protected void openAppSettings() {
    // Starts loading all media of this fragment's type; the result goes to FolderLoadListener
    // rather than being returned here.
    mediaLoader.loadAllMedia(new FolderLoadListener(this));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and results without data are ignored.
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // 69: crop request
        if (requestCode == 69) {
          // The cropped file's path becomes the current item's cut path, which is also pushed to
          // the shared config before returning to the advert form.
          Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
          // Expects the adapter to already hold a current media, the item sent to cropping; its
          // cut path is what the image views in this package load.
          this.mediaAdapter.getCurrentMedia().setCutPath(resultUri.getPath());
          MainApplication.initSdkConfig().setCurrentMedia(this.mediaAdapter.getCurrentMedia());
          returnToAdvertAdd();
        }
      }
    }
  }

  // Back to the advert form (as the video screen does); it reads the current media in onResume.
  private void returnToAdvertAdd() {
    Intent intent = new Intent(getActivity(), AdvertAddActivity.class);
    // With CLEAR_TOP, if the advert form is already in the task, every activity above it, the
    // upload screen included, is finished.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  // Message 0 of FragmentMessageHandler: storage permission granted, the media load starts.
  final void onLoadStart() {
    showLoading();
  }

  // Message 1 of FragmentMessageHandler: the media list is loaded.
  final void onLoadFinish() {
    dismissLoadingDialog();
  }

  @Override public void onItemClick(int position) {

  }

  @Override public void onMediaChanged(List<LocalMedia> fileUploadEntities) {

  }

  @Override public void onItemClick2(LocalMedia media, int position) {

  }

  @Override public void onCameraClick() {

  }

  @Override public void onItemClick(String name, List<LocalMedia> imageFolders) {

  }
}
