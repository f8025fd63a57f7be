/*
 * Lets the user review and edit the share details of an advert passed in the intent, preview its
 * image or video, pick a region, submit the details and share the advert. initViews binds the
 * views, fills them in setupAdvert from the "dataBean" extra, and schedules a location service.
 * Province, city and district live in fields that setArea keeps in step with the area label, and
 * submitShare sends them to the server. Clicks on back, share and area go through onClick into the
 * TaskDispatcher click aspect as a closure holding the activity, the view and the join point,
 * which are the values handleClick takes. The video player follows the activity's pause, resume,
 * destroy and back events.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.common.CommonApi;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.UpdateShareRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.ImageUtils;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.ttb.util.WeChatShareHelper;
import com.pelvario.utillibrary.utils.ActivityHelper;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The device share presentation layer.
 * Provider share input, preview, submit and share
 */
public class ShareActivity extends ConsumerActivity implements View.OnClickListener {
    /**
     * Static join point descriptor for onClick, set once by initStaticParts when the class is
     * initialised.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Video player
     */
    StandardGSYVideoPlayer videoPlayer;
    private FrameLayout backLayout;
    ImageView shareImage;
    private ImageView coverImage;
    private TextView areaText;
    private View divider;
    private EditText addressEdit;
    private EditText phoneEdit;
    private EditText introEdit;

    /**
     * Advert read from the intent; when the extra is missing it stays null, and setupAdvert throws
     * on its first use.
     */
    AdvertListResponeBean.DataBean advert;
    /**
     * Selected region, filled from the advert or from the stored location, changed through
     * setArea, and sent by submitShare.
     */
    String province;
    String city;
    String district;
    /**
     * Created along with the activity; its region data is loaded lazily in showCityPicker on first
     * use.
     */
    CityPickerView cityPicker = new CityPickerView();

    static {
        initStaticParts();
    }

    /**
     * Prepare the join point metadata used by the click aspect
     */
    private static void initStaticParts() {
        // The factory names this file and class, so the static part describes
        // ShareActivity.onClick(View) returning void.
        Factory factory = new Factory("ShareActivity.java", ShareActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.ShareActivity", "android.view.View", "v", "",
                        "void"), 175);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.share_activity);
        // bindViews must come before setupAdvert, because setupAdvert writes into the bound views.
        bindViews();
        setupAdvert();
        ActivityNavigator.scheduleLocationService(this);
    }

    /**
     * Bind all views
     */
    private void bindViews() {
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.video_player);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //隐藏全屏键
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        backLayout = (FrameLayout) findViewById(R.id.app_titlebar_back_view);
        backLayout.setOnClickListener(this);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        coverImage = (ImageView) findViewById(R.id.iv_image);
        areaText = (TextView) findViewById(R.id.tv_area);
        divider = findViewById(R.id.view_line);
        addressEdit = (EditText) findViewById(R.id.et_address);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        introEdit = (EditText) findViewById(R.id.et_introduce);
    }

    /**
     * Bind advert info to the view
     */
    private void setupAdvert() {
        advert = (AdvertListResponeBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // The city list request is fired before the views are filled, and its result goes to
        // ShareCityCallback.
        loadCityList();
        String objectUrl = advert.getShotUrl();//截图第一帧url
        // When the screenshot URL is empty or null, the cover falls back to getUrl.
        if (TextUtils.isEmpty(objectUrl)) {
            objectUrl = advert.getUrl();
        }
        // Type 1 shows the still image in coverImage; any other type hides it and shows the video
        // player instead.
        if (advert.getType() == 1) {//图片
            coverImage.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ImageUtils.loadImage(this, objectUrl, coverImage);
        } else {//视频
            coverImage.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // A thumbnail is set only when a screenshot URL exists; otherwise the player keeps its
            // own default.
            if (!TextUtils.isEmpty(advert.getShotUrl())) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.loadImage(this, advert.getShotUrl(), imageView);
                videoPlayer.setThumbImageView(imageView);
            }
            // The playback URL is the upload base URL followed by the object key, so playback
            // never uses the cover URL chosen above.
            String url = UploadManager.getInstance().getBaseUrl() + advert.getObjKey();
            videoPlayer.setUp(url, true, "");
        }
        addressEdit.setText(advert.getLocation());
        introEdit.setText(advert.getBriefInfo());
        province = advert.getProvince();
        city = advert.getCity();
        district = advert.getDistrict();
        // If the advert has no province, all three region parts come from the stored location,
        // each defaulting to an empty string, and setArea copies them into the fields and the
        // label. Otherwise the advert's own values are kept.
        if (TextUtils.isEmpty(province)) {
            province = AppConfigManager.getInstance().getString("sharedpreferences_location_provice", "");
            city = AppConfigManager.getInstance().getString("sharedpreferences_location_city", "");
            district = AppConfigManager.getInstance().getString("sharedpreferences_location_area", "");
            setArea(province, city, district);
        }
        // Only the district is shown, even when the advert supplied the whole region.
        areaText.setText(district);
        areaText.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        phoneEdit.setText(advert.getPhoneNo());
    }

    /**
     * 加载城市列表
     */
    private void loadCityList() {
        CommonApi.cityList("2", new ShareCityCallback(this));
    }

    static final void handleClick(ShareActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.app_titlebar_back_view:
                activity.finish();
                break;
            case R.id.iv_share:
                activity.submitShare();
                break;
            case R.id.tv_area:
                ActivityHelper.hideSoftInput(activity);
                activity.showCityPicker();
                break;
        }
    }

    /**
     * Route the click through the click aspect
     */
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this, view, joinPoint};
        dispatcher.aroundClick(new ShareActivityClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Submit share info to server
     */
    private void submitShare() {
        // The share button is disabled before the request, so repeated taps cannot send a second
        // request while this one is pending.
        shareImage.setEnabled(false);
        showLoading();
        // Arguments follow the request's constructor order: intro, city, district, share id,
        // address, phone, province. The text fields are read at the moment of submission.
        UserCenterApi.updateShare(new UpdateShareRequestBean(introEdit.getText().toString(), city, district, advert.getAdShareId(), addressEdit.getText().toString(), phoneEdit.getText().toString(), province),
                new ShareSubmitCallback(this));
    }

    /**
     * Share the advert
     */
    final void shareAdvert() {
        // The thumbnail prefers the screenshot and falls back to the advert URL. The link itself
        // is always getUrl, with the advert name as the title and the current intro text as the
        // description.
        String qualityUrl = advert.getShotUrl();
        if (TextUtils.isEmpty(qualityUrl)) {
            qualityUrl = advert.getUrl();
        }
        WeChatShareHelper.create(this).showShareSheet(advert.getUrl(), advert.getName(), introEdit.getText().toString(), qualityUrl);
    }

    /**
     * Show the city picker dialog
     */
    private void showCityPicker() {
        // Cycling is off for all three wheels, so scrolling stops at the ends of each list.
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();
        cityConfig.setConfirmTextColorStr("#FAB74D");

        // The picker data is loaded when the parse helper is missing or holds no provinces yet.
        if (cityPicker.getParseHelper() == null || cityPicker.getParseHelper().getProvinceBeanArrayList().isEmpty()) {
            // Loads from the bundled asset on first use, and again if an earlier load left no
            // provinces.
            cityPicker.init(this, "china_city_data_other.json");
        }
        // Defaults prefer the current selection and fall back to the stored location only when no
        // province is set. Both branches call setArea with the current fields, which only re-syncs
        // areaText with them.
        if (!TextUtils.isEmpty(province)) {
            cityConfig.setDefaultProvinceName(province);
            cityConfig.setDefaultCityName(city);
            cityConfig.setDefaultDistrict(district);
            setArea(province, city, district);
        } else {
            cityConfig.setDefaultProvinceName(AppConfigManager.getInstance().getString("sharedpreferences_location_provice"));
            cityConfig.setDefaultCityName(AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
            cityConfig.setDefaultDistrict(AppConfigManager.getInstance().getString("sharedpreferences_location_area"));
            setArea(province, city, district);
        }
        cityPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new ShareCityPickerListener(this));
        //显示
        cityPicker.showCityPicker();
    }

    /**
     * Bind area to view
     */
    void setArea(String provice, String city, String district) {
        // All three fields are replaced together, so the next submit sends the new selection; the
        // label shows only the district.
        this.province = provice;
        this.city = city;
        this.district = district;
        areaText.setText(district);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player with the activity stops background playback, and onResume picks it up
        // again.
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
        // Releases every video held by the shared GSYVideoManager, not only this page's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player callbacks are cleared before the activity closes, so none of them fire
        // against a finishing page.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
