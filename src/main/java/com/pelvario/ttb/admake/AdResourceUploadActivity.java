/*
 * Lets the user pick local images and videos from three tabbed grids, shows the picks in a
 * horizontal strip, uploads them and then submits them as ad materials. The pick list is
 * application-wide in MainApplication, and EventBus tags tell this screen when a pick was added,
 * how far a file upload has got and when it finished. uploadCurrentMedia sends the last item of
 * the pick list, and the success event turns it into a material, removes that item and posts
 * message 0 to the handler. So the list drains from its end and materials are collected in reverse
 * list order. Back and upload clicks pass through an AspectJ join point and TaskDispatcher to
 * handleClick, which asks for confirmation first.
 */
package com.pelvario.ttb.admake;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AddAdMaterialRequestBean;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.pelvario.viewlibrary.dialogs.LoadingDialog;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AdResourceUploadActivity extends PictureBaseActivity implements View.OnClickListener{

    private static final String TAG = AdResourceUploadActivity.class.getSimpleName();

    /**
     * Static description of the onClick execution, built once in the static block; onClick
     * combines it with this and the clicked view into a JoinPoint for each call.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdResourceUploadActivity.java", AdResourceUploadActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.admake.AdResourceUploadActivity", "android.view.View", "view", "", "void"), 355);
    }

    private FrameLayout backLayout;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    /**
     * Indexed in step with tabTypes and fragments; the pager adapter returns these as page titles.
     */
    private String[] tabTitles = new String[]{"全部","视频","图片"};

    // media types for the tabs: all, video, image
    private int[] tabTypes = new int[]{0, 2, 1};

    /**
     * One fragment per tab, built once in initViews; the pager adapter returns these same
     * instances, and onActivityResult indexes this list by the selected tab.
     */
    private List<ViewPagerFileTypeFragment> fragments = new ArrayList<>();

    LoadingDialog loadingDialog = null;

    private RelativeLayout uploadLayout;

    private TextView uploadText;

    SelectMediaListAdapter mediaAdapter;

    private RecyclerView selectList;

    ItemTouchHelper itemTouchHelper;

    private LinearLayout rootLayout;

    private FrameLayout cameraLayout;

    /**
     * The item that uploadCurrentMedia sent; success reads its description when it builds the
     * material.
     */
    LocalMedia currentMedia;

    /**
     * Filled by success, one entry per uploaded file, and sent whole by submitMaterials.
     */
    List<AddAdMaterialRequestBean.MaterialsBean> materials = new ArrayList<>();

    /**
     * Number of files in the current upload run; together with the remaining list size it gives
     * the position shown in the progress text.
     */
    int uploadTotal = 0;


    /**
     * Receives message 0 after each successful upload; UploadHandleCallback decides what happens
     * next.
     */
    private Handler handler = new Handler(new UploadHandleCallback(this));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_make_activity);
        initViews();
        // Registered after initViews, so subscriber methods, which use mediaAdapter, selectList
        // and loadingDialog, never run before those exist.
        EventBus.getDefault().register(this);
        new Thread(new UploadSuccessRunnable(this)).start();
    }


    @Subscriber(tag = "ad_make_add_local_media")
    public void notifyDataChange(String available) {
        updateUploadVisibility();
        mediaAdapter.notifyDataSetChanged();
        // Scrolls to the newest pick, which sits at the end of the shared list.
        selectList.smoothScrollToPosition(MainApplication.getInstance().getSelectedMedia().size() - 1);
    }


    @Subscriber(tag = "ad_make_upload_resource_success")
    public void success(String filePath) {
        // The stored URL is the base URL, then the upload path, then the returned filePath, joined
        // with no separator, so any slash must already be part of those strings.
        AddAdMaterialRequestBean.MaterialsBean material = new AddAdMaterialRequestBean.MaterialsBean(currentMedia.getDesc(),
                UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getUploadPath() + filePath);
        materials.add(material);
        // Removes the last item, the same one uploadCurrentMedia took, so a following upload takes
        // the item before it.
        MainApplication.getInstance().getSelectedMedia().remove(MainApplication.getInstance().getSelectedMedia().size()-1);
        handler.sendEmptyMessage(0);
    }

    @Subscriber(tag = "upload_file_progress")
    public void progress(int event) {
        // Shows which file is in flight: with uploadTotal 3 and 2 items left the text reads
        // 正在上传2/3, because the current item stays in the list until success removes it.
        loadingDialog.setMessage("正在上传"+(uploadTotal-MainApplication.getInstance().getSelectedMedia().size()+1)+"/"+uploadTotal+" 进度:"+event+"%");
    }

    private void initViews(){
        rootLayout = (LinearLayout) findViewById(R.id.rl_bg);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        backLayout.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tl_type);
        tabLayout = (TabLayout) findViewById(R.id.tl_type);

        viewPager = (ViewPager) findViewById(R.id.vp_status);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]).setTag(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]).setTag(tabTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]).setTag(tabTitles[2]));
        for (int i = 0; i < tabTitles.length; i++){
            ViewPagerFileTypeFragment fragment = new ViewPagerFileTypeFragment();
            Bundle budle = new Bundle();
            budle.putInt("type",tabTypes[i]);
            fragment.setArguments(budle);
            fragments.add(fragment);
        }
        // The pager shows the prebuilt fragments, and the tab layout takes its tabs from this
        // pager.
        viewPager.setAdapter(new FileTypePagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first tab, 全部.
        tabLayout.getTabAt(0).select();

        selectList = (RecyclerView) findViewById(R.id.rv_select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        selectList.setLayoutManager(layoutManager);
        // The strip adapter is given the application-wide pick list, which notifyDataChange
        // refreshes after each add event.
        mediaAdapter = new SelectMediaListAdapter(R.layout.ad_make_image_select_item,MainApplication.getInstance().getSelectedMedia());
        selectList.setAdapter(mediaAdapter);
        MediaDragCallback callback = new MediaDragCallback(mediaAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        // Drag support comes from MediaDragCallback; its drag state changes go to UploadCallback
        // below.
        itemTouchHelper.attachToRecyclerView(selectList);
        selectList.addOnItemTouchListener(new UploadMediaViewHolder(this,selectList));

        callback.setDragStateListener(new UploadCallback(this));

        uploadLayout = (RelativeLayout)findViewById(R.id.rl_upload);
        uploadText = (TextView)findViewById(R.id.tv_upload);
        uploadText.setOnClickListener(this);
        updateUploadVisibility();

        cameraLayout = (FrameLayout)findViewById(R.id.fl_camara);
        cameraLayout.setOnClickListener(new SelectCameraClickListener(this));
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * The upload bar and the strip are shown only while at least one item is picked; called at
     * setup and on each add event.
     */
    final void updateUploadVisibility(){
        if (MainApplication.getInstance().getSelectedMedia().size() > 0){
            uploadLayout.setVisibility(View.VISIBLE);
            selectList.setVisibility(View.VISIBLE);
        }else {
            uploadLayout.setVisibility(View.GONE);
            selectList.setVisibility(View.GONE);
        }
    }


    /**
     * type tells UploadClearDialogListener which action was confirmed: 1 comes from the back
     * button, 2 from the upload text.
     */
    private void showConfirmDialog(String message,int type){
        SimpleDialog confirmDialog = new SimpleDialog(
                this, "", message, "取消", "确认");

        confirmDialog.setListener(new UploadClearDialogListener(this,type));
        confirmDialog.show();
    }

    // click body, invoked through the AspectJ closure
    static final void handleClick(AdResourceUploadActivity activity, View view, JoinPoint joinPoint) {
        // Back asks to confirm leaving, the upload text asks to confirm uploading, and any other
        // view is ignored.
        int id = view.getId();
        if (id != R.id.fl_back) {
            if (id == R.id.tv_upload) {
                activity.showConfirmDialog("确认上传吗?", 2);
            }
        } else {
            activity.showConfirmDialog("确认退出吗?", 1);
        }
    }

    @Override
    public void onClick(View view) {
        // Builds the runtime join point for this call and hands it to the closure with this and
        // the view; TaskDispatcher runs the closure, which reaches handleClick.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this,view);
        TaskDispatcher.getInstance().dispatch(new UploadActivityClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Has only a confirm button; ExitDialogListener handles it.
     */
    final void showUploadSuccessDialog(){
        SimpleDialog confirmDialog = new SimpleDialog(
                this, "温馨提示", "广告素材上传成功,后续工作人员会尽快与您取得联系", "", "确定");

        confirmDialog.setListener(new ExitDialogListener(this));
        confirmDialog.show();
    }

    /**
     * Requires a non-empty pick list, as it reads the element at size-1; with an empty list get
     * throws IndexOutOfBoundsException.
     */
    final void uploadCurrentMedia(){
        // Starts the same n/total text that progress updates, at 0%.
        loadingDialog.showMessage("正在上传"+(uploadTotal-MainApplication.getInstance().getSelectedMedia().size()+1)+"/"+uploadTotal+" 进度:0%",false);
        currentMedia = MainApplication.getInstance()
                .getSelectedMedia().get(MainApplication.getInstance().getSelectedMedia().size()-1);

        // Images are sent from their cut path and videos from their original path, the same choice
        // the strip thumbnails make.
        String path = currentMedia.getCutPath();
        if(PictureMimeType.isVideo(currentMedia.getPictureType())){
            path = currentMedia.getPath();
        }

        UploadManager.getInstance().upload(path, UploadManager.getInstance().getUploadPath());
    }

    /**
     * The stored area code must be a decimal integer string, or Integer.parseInt throws
     * NumberFormatException before anything is sent.
     */
    final void submitMaterials(){
        String city = MainApplication.getInstance().getAdMakeAreaCode();
        String phone = MainApplication.getInstance().getAdMakePhone();
        UserCenterApi.addAdMaterial(new AddAdMaterialRequestBean(Integer.parseInt(city), phone, materials), new UploadResponseCallback(this));
    }

    /**
     * Binds each picked item of the strip to a thumbnail in R.id.iv_select.
     */
    public class SelectMediaListAdapter extends BaseQuickAdapter<LocalMedia,BaseViewHolder>{

        public SelectMediaListAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            loadThumbnail(helper,item);
        }

        /**
         * Videos load from the original path and images from the cut path, matching the file that
         * uploadCurrentMedia sends.
         */
        protected void  loadThumbnail (BaseViewHolder helper,LocalMedia item){
            if(PictureMimeType.isVideo(item.getPictureType())){
                Glide.with(AdResourceUploadActivity.this).load(item.getPath()).into((ImageView)helper.getView(R.id.iv_select));
            }else {
                Glide.with(AdResourceUploadActivity.this).load(item.getCutPath()).into((ImageView)helper.getView(R.id.iv_select));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because this class never registers with RxBus itself.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        // Empties the picture library's own cached media list as well as the shared pick list
        // below.
        ImagesObservable.getInstance().clearLocalMedia();
        EventBus.getDefault().unregister(this);
        // 防止下次进来还有上次的数据
        MainApplication.getInstance().getSelectedMedia().clear();
    }

    /**
     * Keeps every tab's fragment alive by hiding and showing it instead of detaching it.
     */
    private class FileTypePagerAdapter extends FragmentPagerAdapter{

        FragmentManager fragmentManager;

        public FileTypePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so arguments set in initViews stay with the page.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Shows the fragment again in case destroyItem hid it earlier.
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the fragment instead of calling super, so it keeps its view and loaded grid,
            // and instantiateItem shows it again when the page comes back.
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of the selected tab receives the result.
        fragments.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode,resultCode,data);
    }
}
