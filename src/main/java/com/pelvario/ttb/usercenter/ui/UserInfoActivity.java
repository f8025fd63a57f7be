/*
 * Profile screen. initData fills the avatar, nickname, phone and referee row from the "userInfo"
 * intent extra, and every onResume asks the server for the user info again through fetchLabels. An
 * avatar change runs in this order: the head click listener, then onPermissionsGranted opens the
 * crop picker, then onActivityResult receives the picked file, then uploadImage stores its path
 * and starts the upload, then the event-bus success handler shows that stored path and sends the
 * new URL with updateAvatar. The imagePath field is the state shared between uploadImage and
 * success. Logout goes through a confirm dialog, and the password row opens either the login
 * screen or ForgetActivity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LabelBean;
import com.pelvario.ttb.usercenter.bean.UpdateInfoRequestBean;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.ttb.util.PhotoPicker;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.utillibrary.utils.StringUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class UserInfoActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    private ImageView headImage;
    private RelativeLayout nickNameLayout;
    private RelativeLayout referLayout;
    private ImageView arrowImage;
    private TextView phoneText;
    TextView nickNameText;
    TextView referText;
    private RelativeLayout changePwdLayout;
    private TextView logoutText;
    List<LabelBean> labels = new ArrayList<>();
    /**
     * Null until initData reads the intent extra. updateReferee dereferences it without a check,
     * so it must only be called once this is set.
     */
    UserInfoResponseBean.DataBean userInfo;
    /**
     * Display URL of the new avatar, built in success from UploadManager's getImgDomain2()
     * followed directly by the object key.
     */
    private String headKey;

    @Override
    protected boolean initSwipeBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the user info is requested again each time the screen comes
        // back to the front.
        fetchLabels();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_userinfo);
        createRootLayout();
        initData();
        // Keeps the soft keyboard hidden when this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void createRootLayout() {
        setTitleText("我的资料");
        logoutText = (TextView) findViewById(R.id.tv_login_out);
        logoutText.setOnClickListener(this);
        changePwdLayout = (RelativeLayout) findViewById(R.id.rl_change_pwd);
        changePwdLayout.setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.iv_head);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        headImage.setOnClickListener(new UserInfoPermissionClickListener(this));
        nickNameLayout = (RelativeLayout) findViewById(R.id.rl_nick_name);
        nickNameLayout.setOnClickListener(new NickNameEditClickListener(this));
        nickNameText = (TextView) findViewById(R.id.tv_nick_name);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        referText = (TextView) findViewById(R.id.tv_refer);
        referLayout = (RelativeLayout) findViewById(R.id.rl_refer);
    }

    @Override
    protected void onPermissionsGranted(@NonNull List<String> perms) {
        super.onPermissionsGranted(perms);
        // Reached only after the base class reports the requested permissions as granted. The
        // chosen picture comes back through onActivityResult.
        PhotoPicker.showCropPickerDialog(this, 1, 1, true, PictureMimeType.ofImage(), 1, 1, true);
    }

    private void initData() {
        // If the extra is missing, every view keeps its layout default, but the thread below is
        // still started.
        userInfo = (UserInfoResponseBean.DataBean) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            // TextUtils.isEmpty is true for both null and "", so either value falls back to the
            // bundled default head drawable.
            if (!TextUtils.isEmpty(userInfo.getImage())) {

                Glide.with(this).load(userInfo.getImage()).into(headImage);
            } else {
                Glide.with(this).load(R.drawable.default_head_icon).into(headImage);
            }

            if (!TextUtils.isEmpty(userInfo.getName())) {
                nickNameText.setText(userInfo.getName());
            }
            phoneText.setText(userInfo.getMobileNo());
            updateReferee();
        }
        // Started on every initData call, whether or not userInfo was present.
        new Thread(new HeadUploadSuccessRunnable(this)).start();
    }

    /**
     * Local path of the picture being uploaded, written by uploadImage before the upload starts.
     * It starts as "" until a picture is chosen.
     */
    String imagePath = "";

    @Subscriber(tag = "userinfo_head_upload_image_successs")
    public void success(String objectKey) {
        LogUtils.debug("==============objectKey========================" + objectKey);
        headKey = UploadManager.getInstance().getImgDomain2() + objectKey;
        Glide.with(this).load(imagePath).into(headImage);
        updateAvatar(objectKey);
    }

    private void updateAvatar(String objectKey) {
        // The server receives getBaseUrl() + getFolder() + objectKey joined with no separator, so
        // any slash must already end the base URL or the folder. This prefix differs from the one
        // used for headKey.
        UpdateInfoRequestBean requestBean = new UpdateInfoRequestBean(UploadManager.getInstance().getBaseUrl()
                + UploadManager.getInstance().getFolder() + objectKey);
        UserCenterApi.updateInfo(requestBean, new UserInfoUploadCallback(this));
    }

    private void fetchLabels() {
        UserCenterApi.getUserInfo(new UserInfoLoadCallback(this));
    }

    final void updateReferee() {
        // The referee row is shown only when there is a non-empty referee; otherwise it is removed
        // from the layout with GONE.
        if (!TextUtils.isEmpty(userInfo.getReferee())) {
            referLayout.setVisibility(View.VISIBLE);
            referText.setText(userInfo.getReferee());
        } else {
            referLayout.setVisibility(View.GONE);
        }
    }

    private void showLogoutDialog() {
        // Two-button confirm dialog with an empty title. LogoutDialogListener handles whichever
        // button is pressed.
        SimpleDialog dialog = new SimpleDialog(this, "", "确认退出吗?", "取消", "确认");
        dialog.setListener(new LogoutDialogListener(this));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_out:
                showLogoutDialog();
                break;
            case R.id.rl_change_pwd:
                String token = MainApplication.getInstance().getToken();
                // Only an exact "" token leads to login. A null token does not equal "" and so
                // takes the change-password path.
                if ("".equals(token) && view.getId() != R.id.rl_setting) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    //传递标识对象  用于修改密码
                    Intent intent = new Intent(this, ForgetActivity.class);
                    intent.putExtra("isFromUserInfo", true);
                    intent.putExtra("tittle", "修改密码");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void uploadImage(String imagePath) {
        this.imagePath = imagePath;
        UploadManager.getInstance().upload(imagePath, UploadManager.getInstance().getFolder(),
                UploadManager.getInstance().getBucket());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // request code of the picture selector
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used. The list is assumed to hold at least one
                // entry.
                LocalMedia media = selectList.get(0);
                String path = media.getCompressPath();

                // A null or empty compressed path shows a failure toast, and nothing is uploaded.
                if (StringUtils.isEmpty((CharSequence) path)) {
                    ToastUtils.show("图片获取失败");
                } else {
                    uploadImage(path);
                }
            }
        }
    }

    // Swipe-back switch (the BGA swipe-back delegate's isSupportSwipeBack()).
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
