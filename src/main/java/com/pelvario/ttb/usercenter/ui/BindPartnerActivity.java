/*
 * Gathers what is needed to bind a device and hands it to DeviceAddInstallerActivity: a franchisee
 * phone, an optional partner phone, an optional business-license photo, the stored location, and
 * the serial number from the launching intent. registerEventBus finds the views, attaches
 * listeners and shows the franchisee field only for installers. Tapping the license image requests
 * camera permission; on grant the image picker opens, onActivityResult uploads the picked
 * compressed image, and the "business_license_upload_image_successs" event delivers the stored
 * file name. On submit the request bean is filled, sent as an extra, and this activity finishes.
 * The back key is swallowed, so the close area is the way out.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.bean.DeviceInstallerRequestBean;
import com.pelvario.ttb.util.PhotoPicker;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.StringUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

public class BindPartnerActivity extends ConsumerActivity implements View.OnClickListener {
    /**
     * The static join-point part is built once per class load and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private FrameLayout closeLayout;
    private EditText accountEdit;
    private Button bindButton;
    private EditText merchantPhoneEdit;//加盟商手机号码编辑框


    private ImageView licenseImage;
    DeviceInstallerRequestBean requestBean = new DeviceInstallerRequestBean();//用于存储申请信息的bean 传递至下一个activity

    /**
     * Read from the "serialNum" extra; a missing extra leaves it null, and it is copied into the
     * request bean unchanged.
     */
    private String serialNum;
    /**
     * Set before the upload starts so success() can show the local file once the upload event
     * arrives.
     */
    String localLicensePath = "";
    private String licenseFileName; // 营业执照上传成功后返回的文件名
    String licenseUrl = ""; // 营业执照网络地址，由 baseUrl , filePath , fileName 拼接而成

    static {
        initJoinPoints();
    }

    //onClick的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("BindPartnerActivity.java", BindPartnerActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.BindPartnerActivity", "android.view.View", "v", "", "void"), 158);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_bind);
        // This only finds views and attaches listeners, so it must follow setContentView.
        registerEventBus();

        new Thread(new BindPartnerLicenseSuccessTask(this)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    private void registerEventBus() {
        serialNum = getIntent().getStringExtra("serialNum");
        accountEdit = (EditText) findViewById(R.id.et_account);
        bindButton = (Button) findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(this);
        licenseImage = (ImageView) findViewById(R.id.iv_business_license);
        licenseImage.setOnClickListener(this);
        merchantPhoneEdit = (EditText) findViewById(R.id.et_merchant_phone);
        closeLayout = (FrameLayout) findViewById(R.id.fl_close);
        closeLayout.setOnClickListener(this);
        // The franchisee phone field is visible only when the app config reports an installer.
        if (MainApplication.initSdkConfig().isInstaller()) {
            merchantPhoneEdit.setVisibility(View.VISIBLE);
        } else {
            merchantPhoneEdit.setVisibility(View.GONE);
        }

        merchantPhoneEdit.addTextChangedListener(new AddTextWatcherMerchant(this));

        accountEdit.addTextChangedListener(new AddTextWatcherPartner(this));


    }

    @Subscriber(tag = "business_license_upload_image_successs")
    public void success(String fileName) {
        // The URL is built as base URL + file path + file name; with base "B", path "P/" and name
        // "x.jpg" it becomes "BP/x.jpg".
        licenseFileName = fileName;
        Glide.with(BindPartnerActivity.this)
                .load(localLicensePath)
                .into(licenseImage);
        requestBean.setBusinessLicenseUrl(UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getFilePath() + fileName);
        // This closes the loading indicator shown when the upload started.
        dismissLoading();
    }


    //根据授权情况回调
    @Override
    protected void onPermissionsGranted(@NonNull List<String> requestCode) {
        super.onPermissionsGranted(requestCode);
        // The picker opens for any grant delivered to this callback, whatever permissions are
        // listed.
        PhotoPicker.showImagePicker(this, 1, 1, false);
    }

    private void uploadLicense(String licensePath) {
        showLoading();
        localLicensePath = licensePath;
        // The result arrives through the upload success event, not as a return value.
        UploadManager.getInstance().upload(licensePath, UploadManager.getInstance().getFilePath());
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        // args are ordered {activity, view, joinPoint} to match handleClick's parameters.
        dispatcher.dispatch(new BindPartnerClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(BindPartnerActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_bind:
                String phone = activity.accountEdit.getText().toString();

                // The franchisee phone is required and must be at least 11 characters; the partner
                // phone may be empty, but if given it must also be at least 11. A 7-character
                // partner number is rejected, an empty one passes, and only length is checked
                // here.
                if (TextUtils.isEmpty(activity.merchantPhoneEdit.getText())) {
                    ToastUtils.show("请输入加盟商手机号");
                    return;
                }
                if (activity.merchantPhoneEdit.getText().length() < 11) {
                    ToastUtils.show("请输入正确的加盟商手机号");
                    return;
                }
                if (!TextUtils.isEmpty(phone) && phone.length() < 11) {
                    ToastUtils.show("请输入正确的合伙人手机号");
                    return;
                }

                //提交信息
                activity.submitBind(phone);

                break;
            case R.id.fl_close:
                activity.finish();
                break;
            case R.id.iv_business_license:
                // A granted request leads to onPermissionsGranted, which opens the image picker.
                activity.requestPermissions(com.yanzhenjie.permission.runtime.Permission.Group.CAMERA);
                break;
            default:
                break;
        }


    }

    private void submitBind(String phone) {
        // Without a received file name, licenseUrl stays "" and the bean's license URL is set to
        // empty below.
        if (!TextUtils.isEmpty(licenseFileName)) {
            licenseUrl = UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getFilePath() + licenseFileName;
        }
        //从sharedpreferences中取出存储的位置信息并赋值
        double latitude = !TextUtils.isEmpty(AppConfigManager.getInstance().getString("sharedpreferences_location_latitude"))
                ? Double.parseDouble(AppConfigManager.getInstance().getString("sharedpreferences_location_latitude"))
                : 0.0;
        double longitude = !TextUtils.isEmpty(AppConfigManager.getInstance().getString("sharedpreferences_location_longitude"))
                ? Double.parseDouble(AppConfigManager.getInstance().getString("sharedpreferences_location_longitude"))
                : 0.0;

        requestBean.setBusinessLicenseUrl(licenseUrl);
        requestBean.setMerchantPhone(merchantPhoneEdit.getText().toString());//加盟商的手机号码
        requestBean.setLatitude(latitude);
        requestBean.setLongitude(longitude);
        requestBean.setPartnerPhone(phone); //合伙人的手机号码
        requestBean.setSerialNum(serialNum);
        MainApplication.initSdkConfig().setAdTitle(merchantPhoneEdit.getText().toString()); //记录加盟商的手机号码
        //跳转至设备信息界面
        Intent intent = new Intent(this, DeviceAddInstallerActivity.class);
        intent.putExtra("deviceRequestBean", requestBean);
        intent.putExtra("isFromScanBind", true);
        startActivity(intent);
        // Finishing here means backing out of the next screen does not return to this form.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 188) { //图片选择的请求码

                List<LocalMedia> imageItems = PictureSelector.obtainMultipleResult(data); //获取data=图片数据信息

                // Only the first picked image is used, and get(0) requires the result list to be
                // non-empty; an empty compressed path shows a failure toast instead of uploading.
                String localImagePath = imageItems.get(0).getCompressPath();
                if (!StringUtils.isEmpty(localImagePath)) {
                    showLoading();
                    uploadLicense(localImagePath);
                } else {
                    ToastUtils.showMessage("图片获取失败");
                }

            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this screen closes only through the close area
        // or after submitting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared UploadManager is released when this activity is destroyed.
        UploadManager.getInstance().release();
    }

    @Override
    protected boolean initSwipeBack() {
        return true;
    }

}
