/*
 * Shows the device details carried in the launching Intent's DeviceRequestBean, lets the user fill
 * a fixed number of banner slots with picked images, and submits the device through
 * UserCenterApi.addDevice. Slots start as the bean's existing image URLs, followed by a fixed
 * entry string up to MainApplication's image size limit, and onActivityResult swaps a picked local
 * path into the slot at selectedIndex. compressAndUpload marks each local path as pending in
 * uploadStatus and hands it to Luban for compression. The event-bus method success then marks a
 * path done and appends its URL. checkAndSubmit runs after each of these steps and submits only
 * once no entry in uploadStatus is still false.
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
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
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

public class DeviceSetFinishActivity  extends ConsumerTitlebarActivity {
    private TextView screenSizeView;
    private TextView addressView;
    private TextView timeView;
    private TextView priceView;
    private MBaseEditTextView phoneEdit;
    private MBaseEditTextView nameEdit;
    private ImageView phoneIcon;
    /**
     * Read from the "deviceRequestBean" Intent extra in initTitlebar; checkAndSubmit rewrites its
     * size, phone and images just before submission.
     */
    DeviceRequestBean requestBean;
    Banner banner;
    /**
     * Slot whose image onActivityResult replaces when a picked image comes back; it is not
     * assigned anywhere in this class.
     */
    int selectedIndex;
    /**
     * One entry per banner slot: remote URLs, local paths or the fixed entry string.
     * compressAndUpload tells them apart by substring, treating entries containing "http" as
     * remote and those containing "com.pelvario.ttb" as local files to upload.
     */
    LinkedList<String> imageList = new LinkedList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout must be set before initTitlebar, whose findViewById calls would otherwise
        // return null.
        setContentView(R.layout.usercenter_device_set_finish_activity);
        initTitlebar();
        // Started after the views are built; the task runs on a new background thread rather than
        // the main thread.
        startUploadThread();
    }

    /**
     * Enables the title bar's right button only while the phone field is non-empty, and greys its
     * text otherwise.
     */
    private void createRootLayout() {
        if(TextUtils.isEmpty(phoneEdit.getMBaseEditText())){
            setRightTextColor(R.color.font_FF969AAB);
            setRightEnabled(false);
        }else{
            setRightTextColor(R.color.blue);
            setRightEnabled(true);
        }
    }

    private void initTitlebar() {
        setTitle("轮播图设置");
        setRightText("完成");
        setRightClickListener(new DeviceSetFinishButtonListener(this));
        setRightTextColor(R.color.blue);
        // Every later line in this method calls requestBean's getters directly, so the Intent must
        // carry this extra.
        requestBean = (DeviceRequestBean) getIntent().getSerializableExtra("deviceRequestBean");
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
        // Example with an image size limit of 5 and two existing URLs: the loop adds 5 - 2 = 3
        // fixed entries, giving 5 slots. With no bean images, all 5 slots get the fixed entry. If
        // the bean holds more URLs than the limit, the difference is negative, the loop adds
        // nothing and every URL is kept.
        if(requestBean!=null&&
                requestBean.getImages()!=null&&
                requestBean.getImages().size()>0){
            //显示网络图片
            imageList.addAll(requestBean.getImages());
            //再添加默认图片
            for (int i = 0; i < MainApplication.initSdkConfig().getImageSizeLimit()-requestBean.getImages().size(); i++) {
                // This fixed entry contains neither "http" nor "com.pelvario.ttb", so
                // compressAndUpload neither uploads it nor submits it.
                imageList.add("2131165302");
            }
        }else{
            //默认图片
            for (int i = 0; i < MainApplication.initSdkConfig().getImageSizeLimit(); i++) {
                imageList.add("2131165302");
            }
        }
        // The banner receives this same LinkedList; later updates go through banner.update with a
        // copy.
        banner.setImages(imageList);
        //手动切图
        banner.isAutoPlay(false);
        banner.start();
        //点击监听
        banner.setOnBannerListener(new DeviceSetFinishBannerListener(this));

        String phone=requestBean.getPhoneNo();
        phoneEdit.setMBaseEditText(phone);
        //设备信息
        screenSizeView.setText(requestBean.getSize());
        // The address is the plain concatenation of province, city, district and location, with no
        // separators.
        addressView.setText(requestBean.getProvince()+requestBean.getCity()+requestBean.getDistrict()+requestBean.getLocation());
        timeView.setText(requestBean.getBusinessStart()+"-"+requestBean.getBusinessEnd());
        //获取上个页面的单价
        String dayPrice = getIntent().getStringExtra("price");
        priceView.setText(dayPrice);
        // The span end is the index just past the first '.', so "12.50" gives 3, and a price with
        // no dot gives -1 + 1 = 0. An empty or null price skips both the span and the indexOf
        // call.
        if (!TextUtils.isEmpty(dayPrice)) {
            priceView.setText(dayPrice);
            PriceSpanUtils.setTextSizeSpan(priceView, 20, 1, dayPrice.indexOf(".")+1);
        }
        // Falls back to the phone from MainApplication's SDK config only when the bean supplied no
        // phone.
        if(TextUtils.isEmpty(phoneEdit.getMBaseEditText()))
            phoneEdit.setMBaseEditText(MainApplication.initSdkConfig().getPhone());
    }

    //订阅图片上传成功事件
    @Subscriber(tag="device_banner_image_successs")
    public void success(String objectKey) {
        // Runs for each event on the "device_banner_image_successs" tag and receives the uploaded
        // object key. The key is mapped back through UploadManager's objectKeyPathMap to its local
        // path, so that path's uploadStatus flag becomes true.
        LogUtils.log((Object) ("==============objectKey========================"+objectKey));
        uploadStatus.put(UploadManager.getInstance().getObjectKeyPathMap().get(objectKey), true);
        // The URL is baseUrl + objectDir + objectKey. Uploaded URLs are appended in the order
        // uploads finish, after the remote URLs that compressAndUpload already placed in the list.
        uploadedUrls.add(UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getObjectDir() + objectKey);
        // The bean's images are reset on every success, so checkAndSubmit sees all URLs gathered
        // so far.
        requestBean.setImages(uploadedUrls);
        //检查图片是否全部上传完成，完成后提交
        checkAndSubmit();
    }

    /**
     * Maps each local path to an upload-finished flag: compressAndUpload adds false entries and
     * success flips them to true. The map is never cleared, so paths from an earlier attempt stay
     * in it.
     */
    HashMap<String, Boolean> uploadStatus = new HashMap<>();
    /**
     * Cleared at the start of each compressAndUpload call; it then holds the remote URLs followed
     * by the uploaded ones.
     */
    List<String> uploadedUrls = new ArrayList<>();

    private void startUploadThread() {
        new Thread(new DeviceSetFinishBannerLogTask(this)).start();
    }

    private void checkAndSubmit() {
        // An empty uploadStatus passes this loop, so with no local images submission goes ahead at
        // once. Any false entry defers submission to a later success call.
        for (Boolean status : uploadStatus.values()) {
            if (!status) {
                //仍有图片未上传完成
                return;
            }
        }
        //尺寸只保留前两位
        if (!TextUtils.isEmpty(screenSizeView.getText().toString())) {
            // Keeps the first two characters of the bean's size, e.g. "65in" becomes "65". The
            // guard checks the shown text, which initTitlebar filled from the same getSize.
            requestBean.setSize(requestBean.getSize().substring(0, 2));
        }
        // Takes the phone from the edit field so that user edits are submitted, before the
        // validation below.
        requestBean.setPhoneNo(phoneEdit.getMBaseEditText());
        // Images are checked before the phone. Each failure hides the loading shown by
        // compressAndUpload, shows a warning and skips submission.
        if(requestBean.getImages().size()==0){
            dismissLoading();
            ToastUtils.showWarning("请设置轮播图");
            return;
        }else if(TextUtils.isEmpty(phoneEdit.getMBaseEditText())){
            dismissLoading();
            ToastUtils.showWarning("请输入电话号码");
            return;
        }
        // Reached only when every upload is done and both checks pass; the result goes to
        // DeviceSetFinishSubmitCallback.
        UserCenterApi.addDevice(requestBean,new DeviceSetFinishSubmitCallback(this));
    }

    /**
     * Package-private start of submission. Example: imageList [remote URL R, local path A, fixed
     * entry] puts A in uploadStatus as false, shows loading, seeds uploadedUrls with R and starts
     * one Luban job for A; success later appends A's URL and submits. With no local paths, the
     * bean gets only the remote URLs and checkAndSubmit runs immediately.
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
        // Any pending entry, including one left from an earlier call, takes the loading path, and
        // submission then waits for success events.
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
                synchronized (DeviceSetFinishActivity.class) {
                    // ignoreBy(100) sets Luban's 100 KB threshold, below which files are not
                    // compressed. Output is written to the app cache directory, and
                    // DeviceSetFinishCompressCallback receives the original path along with the
                    // result.
                    top.zibin.luban.Luban.with(this)
                            //本地压缩文件urls
                            .load(path)
                            .ignoreBy(100)
                            .setTargetDir(getCacheDir() + File.separator)
                            //本地图片进行判断
                            .filter(new DeviceSetFinishCompressFilter(this))
                            .setCompressListener(new DeviceSetFinishCompressCallback(this, path)).launch();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, sets UploadManager's success tag to the same string that the success
        // method subscribes to.
        UploadManager.getInstance().setSuccessTag("device_banner_image_successs");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared UploadManager instance when this screen is destroyed.
        UploadManager.getInstance().release();
    }

    @Override
    protected boolean initSwipeBack() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data and request code 188 is handled; all other results are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 188) //选择回调
                {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the cropped path of the first selected item. An empty or null path
                    // shows an error and leaves the slots unchanged.
                    String path = selectList.get(0).getCutPath();
                    //2、选取本地图片
                    if (StringUtils.isEmpty(path)) {
                        ToastUtils.showError("图片获取失败");
                        return;
                    }
                    // Replaces the slot at selectedIndex in place, so the list keeps its slot
                    // count.
                    imageList.set(selectedIndex, path);
                    List<String> temp = new ArrayList<>();
                    // The banner gets a fresh copy of the slots, while imageList stays the list
                    // that compressAndUpload reads.
                    temp.addAll(imageList);
                    banner.update(temp);
                    // Moves the banner to selectedIndex + 1, e.g. slot 0 gives item 1.
                    banner.setCurrentItem(selectedIndex+1);
                }
            }
        }
    }
}
