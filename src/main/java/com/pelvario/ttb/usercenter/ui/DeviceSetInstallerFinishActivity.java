/*
 * Shows device details from the Intent's DeviceInstallerRequestBean, lets the user fill a fixed
 * number of banner slots, and submits the bean through UserCenterApi.setDeviceInstaller. Here
 * createRootLayout does the view and banner setup, while initTitlebar starts the background task.
 * The phone field falls back to the SDK config's ad title and gets a text watcher, and picked
 * images also replace the bean's image list immediately. At submission, compressAndUpload queues
 * local paths in uploadStatus for Luban compression. The event-bus method success records each
 * finished upload, and checkAndSubmit submits once no entry is still pending.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.DeviceInstallerRequestBean;
import com.pelvario.ttb.util.GlideImageLoader;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.utillibrary.utils.PriceSpanUtils;
import com.pelvario.utillibrary.utils.StringUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class DeviceSetInstallerFinishActivity  extends ConsumerTitlebarActivity {
    private TextView screenSizeView;
    private TextView addressView;
    private TextView timeView;
    private TextView priceView;
    private MBaseEditTextView phoneEdit;
    private MBaseEditTextView nameEdit;
    private ImageView phoneIcon;
    /**
     * Taken from the "deviceRequestBean" extra. onActivityResult and success both overwrite its
     * images before checkAndSubmit finalizes size and phone.
     */
    DeviceInstallerRequestBean requestBean;
    Banner banner;
    /**
     * Slot that onActivityResult replaces; it is not assigned in this class.
     */
    int selectedIndex;
    /**
     * Banner slots. In compressAndUpload, entries containing "http" count as remote and those
     * containing "com.pelvario.ttb" count as local uploads.
     */
    LinkedList<String> imageList = new LinkedList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout is set before createRootLayout looks up views, and createRootLayout runs
        // before initTitlebar starts the background task.
        setContentView(R.layout.usercenter_device_set_installer_finish_activity);
        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {
        setTitle("轮播图设置");
        setRightText("完成");
        setRightClickListener(new DeviceSetInstallerFinishButtonListener(this));
        setRightTextColor(R.color.blue);
        // Every getter below is called on this bean, so the Intent must carry the extra.
        requestBean = (DeviceInstallerRequestBean) getIntent().getSerializableExtra("deviceRequestBean");
        phoneEdit = findViewById(R.id.et_phone);
        banner = findViewById(R.id.banner);
        screenSizeView = findViewById(R.id.tv_screen_size);
        addressView = findViewById(R.id.tv_address);
        timeView = findViewById(R.id.tv_time);
        priceView = findViewById(R.id.tv_price);
        phoneIcon = findViewById(R.id.iv_phone);
        nameEdit = findViewById(R.id.et_name);
        //初始化轮播图
        banner.setDelayTime(5000);
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoader());
        // Example with a limit of 4 and one existing URL: 4 - 1 = 3 fixed entries follow the URL.
        // No images gives 4 fixed entries, and more images than the limit adds none.
        if(requestBean!=null&&
                requestBean.getImages()!=null&&
                requestBean.getImages().size()>0){
            //显示网络图片
            imageList.addAll(requestBean.getImages());
            //再添加默认图片
            for (int i = 0; i < MainApplication.initSdkConfig().getImageSizeLimit()-requestBean.getImages().size(); i++) {
                // This fixed entry matches neither substring that compressAndUpload looks for, so
                // it is never uploaded or submitted.
                imageList.add("2131165302");
            }
        }else{
            //默认图片
            for (int i = 0; i < MainApplication.initSdkConfig().getImageSizeLimit(); i++) {
                imageList.add("2131165302");
            }
        }
        banner.setImages(imageList);
        //手动切图
        banner.isAutoPlay(false);
        banner.start();
        //点击监听
        banner.setOnBannerListener(new DeviceSetInstallerFinishBannerListener(this));

        String phone=requestBean.getPhoneNo();
        phoneEdit.setMBaseEditText(phone);
        //设备信息
        screenSizeView.setText(requestBean.getSize());
        // The address parts are joined with no separator.
        addressView.setText(requestBean.getProvince()+requestBean.getCity()+requestBean.getDistrict()+requestBean.getLocation());
        timeView.setText(requestBean.getBusinessStart()+"-"+requestBean.getBusinessEnd());
        //获取上个页面的单价
        String dayPrice = getIntent().getStringExtra("price");
        priceView.setText(dayPrice);
        if (!TextUtils.isEmpty(dayPrice)) {
            priceView.setText(dayPrice);
            // The end index is one past the first '.': "8.00" gives 2, and a price with no dot
            // gives 0.
            PriceSpanUtils.setTextSizeSpan(priceView, 20, 1, dayPrice.indexOf(".")+1);
        }
        // Only an empty phone from the bean is replaced, here by the SDK config's ad title.
        if(TextUtils.isEmpty(phoneEdit.getMBaseEditText()))
            phoneEdit.setMBaseEditText(MainApplication.initSdkConfig().getAdTitle());
        // The watcher is added after the initial text is set, so it only sees later edits.
        phoneEdit.addTextWatcher(new DeviceSetInstallerFinishPhoneTextWatcher(this));
    }

    //订阅图片上传成功事件
    @Subscriber(tag="device_banner_image_successs")
    public void success(String objectKey) {
        // Called once per upload-success event with the object key. The key is mapped back to its
        // local path via UploadManager, so that path's flag becomes true.
        LogUtils.log((Object) ("==============objectKey========================"+objectKey));
        uploadStatus.put(UploadManager.getInstance().getObjectKeyPathMap().get(objectKey), true);
        // The URL joins baseUrl, objectDir and objectKey. It is appended after the remote URLs
        // already in uploadedUrls, in the order uploads finish.
        uploadedUrls.add(UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getObjectDir() + objectKey);
        requestBean.setImages(uploadedUrls);
        //检查图片是否全部上传完成，完成后提交
        checkAndSubmit();
    }

    /**
     * One flag per local path: compressAndUpload adds false entries and success sets them true.
     * Nothing here removes them.
     */
    HashMap<String, Boolean> uploadStatus = new HashMap<>();
    /**
     * Cleared at the start of each compressAndUpload call; it then holds the remote URLs followed
     * by the uploaded ones.
     */
    List<String> uploadedUrls = new ArrayList<>();

    private void initTitlebar() {
        // The task runs on its own thread and is started once per initViews.
        new Thread(new DeviceSetInstallerFinishBannerLogTask(this)).start();
    }

    private void checkAndSubmit() {
        // An empty map passes through this loop. A single false flag returns here and waits for
        // the next success.
        for (Boolean status : uploadStatus.values()) {
            if (!status) {
                //仍有图片未上传完成
                return;
            }
        }
        //尺寸只保留前两位
        if (!TextUtils.isEmpty(screenSizeView.getText().toString())) {
            // Only the first two characters of the size are sent, e.g. "43in" becomes "43".
            requestBean.setSize(requestBean.getSize().substring(0, 2));
        }
        requestBean.setPhoneNo(phoneEdit.getMBaseEditText());
        // The image check comes first. Either failure dismisses the loading dialog and shows a
        // warning instead of submitting.
        if(requestBean.getImages().size()==0){
            dismissLoading();
            ToastUtils.showWarning("请设置轮播图");
            return;
        }else if(TextUtils.isEmpty(phoneEdit.getMBaseEditText())){
            dismissLoading();
            ToastUtils.showWarning("请输入电话号码");
            return;
        }
        // Reached only when every upload has finished and there is at least one image and a phone
        // number.
        UserCenterApi.setDeviceInstaller(requestBean,new DeviceSetInstallerFinishSubmitCallback(this));
    }

    /**
     * Example: slots [local path A, remote URL R, fixed entry] give uploadStatus {A: false}, show
     * loading, seed uploadedUrls with R and start one Luban job for A; success then adds A's URL
     * and submits. Without local paths, the bean gets only the remote URLs and submission is
     * checked at once.
     */
    final void compressAndUpload() {
        uploadedUrls.clear();
        List<String> httpImageList = new ArrayList<>();
        for (String path : imageList) {
            //本地选取的图片需要上传
            if(path.indexOf("com.pelvario.ttb")!=-1)
                uploadStatus.put(path, false);
            if(path.indexOf("http")!=-1) {
                httpImageList.add(path);
            }
        }
        // A pending entry left from an earlier call also takes this path.
        if (uploadStatus.size() > 0) {
            showLoading();
        } else {
            requestBean.setImages(httpImageList);
            //检查图片是否全部上传完成，完成后提交
            checkAndSubmit();
        }

        for (String path : imageList) {
            //加入全部网络图片
            if(path.indexOf("http")!=-1)
                uploadedUrls.add(path);
            //本地图片压缩后依次上传
            if(path.indexOf("com.pelvario.ttb")!=-1) {
                synchronized (DeviceSetInstallerFinishActivity.class) {
                    // Luban leaves files under 100 KB uncompressed because of ignoreBy, writes
                    // output into the cache directory, and hands each result to the callback along
                    // with the original path.
                    top.zibin.luban.Luban.with(this)
                            //本地压缩文件urls
                            .load(path)
                            .ignoreBy(100)
                            .setTargetDir(getCacheDir() + File.separator)
                            //本地图片进行判断
                            .filter(new DeviceSetInstallerFinishCompressFilter(this))
                            .setCompressListener(new DeviceSetInstallerFinishCompressCallback(this, path)).launch();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, sets the tag to match the one on success.
        UploadManager.getInstance().setSuccessTag("device_banner_image_successs");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared UploadManager when the screen is destroyed.
        UploadManager.getInstance().release();
    }

    @Override
    protected boolean initSwipeBack() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data and request code 188 is handled.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 188) //选择回调
                {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The first selected item's cropped path is used; an empty path shows an error
                    // toast and changes nothing.
                    String path = selectList.get(0).getCutPath();
                    //2、选取本地图片
                    if (StringUtils.isEmpty(path)) {
                        ToastUtils.showError("图片获取失败");
                        return;
                    }
                    imageList.set(selectedIndex, path);
                    List<String> temp = new ArrayList<>();
                    temp.addAll(imageList);
                    // Unlike in the other flow, the bean sees the new slots right away, fixed
                    // entries included, until compressAndUpload or success replaces its images.
                    requestBean.setImages(temp);
                    banner.update(temp);
                    // Moves the banner to selectedIndex + 1.
                    banner.setCurrentItem(selectedIndex+1);
                }
            }
        }
    }
}
