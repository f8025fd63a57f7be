/*
 * Shows a three-column grid of local media of the kind given by the "type" argument, as a page of
 * AdResourceUploadActivity's pager. Loading waits for the read-storage permission: the request's
 * result goes to PermissionObserver, FragmentHandler messages turn the loading indicator on and
 * off, and openAppSettings starts the media scan with FolderLoadListener as receiver. A successful
 * crop result, forwarded by the activity, stores the cut path on the adapter's current media and
 * opens AdMakeSelectPictureImageActivity with that media. Clicks pass through an AspectJ join
 * point and TaskDispatcher to handleClick.
 */
package com.pelvario.ttb.admake;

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
import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.TaskDispatcher;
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
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewPagerFileTypeFragment extends MBaseFragment implements View.OnClickListener,
        AdMakePictureImageGridAdapter.OnMediaActionListener,PictureAlbumDirectoryAdapter.OnItemClickListener,
        PhotoPopupWindow.OnItemClickListener{


    private static final int TYPE_ALL = 0;
    private static final int TYPE_VIDEO = 1;

    TextView emptyText;

    AdMakePictureImageGridAdapter mediaAdapter;

    List<LocalMedia> media = new ArrayList<>();

    private RxPermissions permissions;

    private LocalMediaLoader mediaLoader;

    private RecyclerView recyclerView;

    /**
     * Shared picture-selector settings; its gif flag, video duration limits and mimeType shape the
     * loader and the empty text.
     */
    PictureSelectionConfig selectionConfig = PictureSelectionConfig.getInstance();

    /**
     * Posts messages 0 and 1 back to onPermissionGranted and onMediaLoaded.
     */
    Handler handler = new FragmentHandler(this);

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.ad_make_file_type_fragment);
        initViews();
    }

    @Override
    protected void onResumedVisible() {
        super.onResumedVisible();
    }

    private void initViews(){
        // Reads the media type the activity put in the arguments and passes it unchanged to
        // LocalMediaLoader; if the key is missing, getInt yields 0.
        int type = getArguments().getInt("type");
        mediaLoader = new LocalMediaLoader(getActivity(),type,selectionConfig.isGif,selectionConfig.videoMaxSecond,selectionConfig.videoMinSecond);
        permissions = new RxPermissions(getActivity());
        recyclerView = (RecyclerView) findViewById(R.id.picture_recycler);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        // 设置为true后，在Adapter数据改变时将不会重新计算Item View的宽高信息，跟着少moveToPosition的方法闪屏
        recyclerView.setHasFixedSize(true);
        // Three columns with 0dp spacing, matching the span count of the GridLayoutManager below;
        // false leaves the outer edges without spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(getActivity(), 0), false));

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // 空布局
        emptyText.setText(selectionConfig.mimeType == PictureMimeType.ofAudio() ?
                getString(R.string.picture_audio_empty)
                : getString(R.string.picture_empty));
        StringUtils.tempTextFont(emptyText, selectionConfig.mimeType);
        // The adapter reports back through the OnMediaActionListener methods of this fragment.
        mediaAdapter = new AdMakePictureImageGridAdapter(activity, selectionConfig);
        mediaAdapter.setListener(this);
        recyclerView.setAdapter(mediaAdapter);
        // The grid is filled only after the permission result reaches PermissionObserver; it
        // is asked once the adapter exists, as a granted request answers at once.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new PermissionObserver(this));
    }

    @Override
    public void onItemClick(String folderName, List<LocalMedia> images) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDataReady() {
    }

    // Message 0 of FragmentHandler: storage permission granted, the media load starts.
    final void onPermissionGranted() {
        // Shows the loading indicator for the scan that follows the permission grant.
        showLoading();
    }

    // Message 1 of FragmentHandler: the media list is loaded.
    final void onMediaLoaded() {
        // Closes the indicator that onPermissionGranted opened.
        dismissLoadingDialog();
    }

    protected void openAppSettings() {
        // Starts the scan of local media through mediaLoader, which was built for this fragment's
        // type; the folders it finds go to FolderLoadListener.
        mediaLoader.loadAllMedia(new FolderLoadListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪
        if (resultCode == Activity.RESULT_OK && data != null
                && requestCode == UCrop.REQUEST_CROP) {
            // Any result other than a successful UCrop crop with data is ignored here.
            Uri resultUri = (Uri) data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // Requires the adapter to still hold the media being cropped as its current media; the
            // crop's file path becomes that item's cut path.
            mediaAdapter.getCurrentMedia().setCutPath(resultUri.getPath());
            // Opens the picture screen with the updated media under the "media" extra, so the cut
            // path set above goes with it.
            Intent intent = new Intent(getActivity(), AdMakeSelectPictureImageActivity.class);
            intent.putExtra("media",mediaAdapter.getCurrentMedia());
            startActivity(intent);
        }
    }

    // ** 实现接口***
    @Override
    public void onMediaClick(LocalMedia media, int position) {
    }

    @Override
    public void onMediaListChanged(List<LocalMedia> localMedia) {
    }

    @Override
    public void onClick(View view) {
        // Builds the join point for this call and dispatches the closure with this and the view,
        // which ends in handleClick.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this,view);
        TaskDispatcher.getInstance().dispatch(new FileTypeClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ViewPagerFileTypeFragment.java", ViewPagerFileTypeFragment.class);
        // Describes onClick of this class for the join points that onClick builds; it runs once,
        // from the static block.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.admake.ViewPagerFileTypeFragment", "android.view.View", "view", "", "void"), 213);
    }

    // click body, invoked through the AspectJ closure
    static final void handleClick(ViewPagerFileTypeFragment fragment, View view, JoinPoint joinPoint) {
    }
}
