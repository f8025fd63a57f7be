/*
 * Screen for entering a new installer device. It takes a DeviceInstallerRequestBean from the
 * intent, shows its fields in the views, and copies edits back into the bean through
 * syncRequestBean. syncRequestBean enables the title bar's next button only when the main image,
 * name, area, address, screen size and both business times are all non-empty. The area,
 * screen-size and hour pickers hand their results to listener classes that hold this activity. A
 * chosen cropped photo is compressed off the main thread and uploaded via UploadManager, and the
 * EventBus subscribers registered in initTitlebar end the loading state.
 */
package com.pelvario.ttb.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.common.CommonApi;
import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceInstallerRequestBean;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import com.pelvario.viewlibrary.views.roundedimageview.RoundedImageView;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 新增设备 安装商视图
 */
public class DeviceAddInstallerActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    private String placeholderText = "";
    private RelativeLayout contentLayout;
    /**
     * Rebuilt on every call to showScreenSizePicker, so it always shows the current size list.
     */
    private OptionsPickerView optionPicker;

    private RoundedImageView iconImage;
    TextView screenView;
    TextView nameView;
    TextView addressView;
    private TextView timeView;
    private TextView areaView;
    TextView startTimeView;
    TextView endTimeView;
    MBaseEditTextView nameEdit;
    MBaseEditTextView addressDetailEdit;
    private RecyclerView advertList;


    /**
     * Rows of the two-column advert grid; the list starts empty in this class.
     */
    List<DeviceDetailResponseBean.DataBean.AdListBean> adList = new ArrayList<>();
    private BaseQuickAdapter advertAdapter;

    /**
     * 可选的屏幕尺寸列表
     */
    List<String> screenSizes = null;
    /**
     * Advert row being replaced, set before AdvertsListActivity opens.
     */
    String selectedAdId = "";
    int selectedAdIndex = 0;
    String unusedPath = "";

    /**
     * setContentView must come before createRootLayout, because its findViewById lookups need the
     * inflated layout.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_device_installer_add);
        createRootLayout();
        initTitlebar();
        com.pelvario.utillibrary.utils.ActivityHelper.hideSoftInput(this);
    }

    private void createRootLayout() {
        setTitleText("新设备");
        setRightText("下一步");
        setRightTextColor(R.color.blue);
        setRightClickListener(new DeviceAddInstallerSubmitListener(this));

        nameEdit = (MBaseEditTextView) findViewById(R.id.et_name);
        screenSizeView = (TextView) findViewById(R.id.tv_screen_size);
        screenSizeView.setOnClickListener(this);

        screenView = (TextView) findViewById(R.id.tv_screen);
        nameView = (TextView) findViewById(R.id.tv_name);
        addressView = (TextView) findViewById(R.id.tv_address);
        timeView = (TextView) findViewById(R.id.tv_time);
        discountPriceView = (TextView) findViewById(R.id.tv_goods_discount_price);
        addressDetailEdit = (MBaseEditTextView) findViewById(R.id.et_address_detail);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);

        iconImage = (RoundedImageView) findViewById(R.id.iv_icon);

        // Each watcher is given this activity; what an edit triggers is decided inside the watcher
        // classes.
        nameEdit.addTextWatcher(new NameTextWatcher(this));
        addressDetailEdit.addTextWatcher(new AddressTextWatcher(this));

        areaView = (TextView) findViewById(R.id.tv_area);
        areaView.setOnClickListener(this);

        contentLayout = (RelativeLayout)findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(this);

        iconImage.setOnClickListener(this);

        advertList = (RecyclerView)findViewById(R.id.rv_advert);
        // The decoration uses the same span count of 2 as the layout manager, with 12dp spacing;
        // true asks it to space the outer edges as well.
        advertList.setLayoutManager(new GridLayoutManager(this, 2));
        advertList.addItemDecoration(new GridSpacingItemDecoration(2, com.pelvario.utillibrary.utils.DimenUtils.dp2px(12), true));

        advertAdapter = new AdvertAdapter(R.layout.usercenter_recyclerview_detail_device_item_other, adList);
        advertList.setAdapter(advertAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This tag matches the @Subscriber tag on success(), so upload completions are delivered
        // to that method. It is set again on every resume.
        UploadManager.getInstance().setSuccessTag("device_add_image_successs");
        // Views are filled from the bean first and then read back, so the bean and the next-button
        // state match the restored values.
        fillRequestData();
        syncRequestBean();
    }

    private void initTitlebar() {
        // The bean must arrive under "deviceRequestBean", because fillRequestData and
        // syncRequestBean use it without a null check.
        requestBean = (DeviceInstallerRequestBean) getIntent().getSerializableExtra("deviceRequestBean");
        loadCityList();

        new Thread(new DeviceAddInstallerImageUploadSuccessTask(this)).start();
        // Registration lets the @Subscriber methods below receive upload events; onDestroy
        // unregisters.
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Copies the bean into the fields and views. When no business start is stored, the time views
     * default to 09:00 and 18:00 and the summary reads "09:00 ~ 18:00". Otherwise the stored start
     * and end are shown.
     */
    private void fillRequestData() {
        if (!TextUtils.isEmpty(requestBean.getMainImage())) {
            Glide.with(this)
                    .load(requestBean.getMainImage())
                    .into(iconImage);
        }
        province = requestBean.getProvince();
        city = requestBean.getCity();
        district = requestBean.getDistrict();
        mainImageUrl = requestBean.getMainImage();
        nameView.setText(requestBean.getName());
        addressView.setText(requestBean.getLocation());
        if (TextUtils.isEmpty(requestBean.getBusinessStart())) {
            startTimeView.setText("09:00");
            endTimeView.setText("18:00");
            timeView.setText("09:00 ~ 18:00");
        } else {
            timeView.setText(requestBean.getBusinessStart() + " ~ " + requestBean.getBusinessEnd());
        }
        nameEdit.setMBaseEditText(requestBean.getName());
        areaView.setText(requestBean.getDistrict());
        addressDetailEdit.setMBaseEditText(requestBean.getLocation());
        // The screen label is made visible only when a size is already stored.
        if (!TextUtils.isEmpty(requestBean.getSize())) {
            screenView.setVisibility(View.VISIBLE);
            screenSizeView.setText(requestBean.getSize());
            screenView.setText(requestBean.getSize());
        }
        if (!TextUtils.isEmpty(requestBean.getBusinessStart())) {
            startTimeView.setText(requestBean.getBusinessStart());
            endTimeView.setText(requestBean.getBusinessEnd());
        }
        // An empty province falls back to the location saved in app config, and setArea then
        // writes it back into the bean.
        if (TextUtils.isEmpty(province)) {
            province = com.pelvario.utillibrary.utils.AppConfigManager.getInstance().getString("sharedpreferences_location_provice", "");
            city = com.pelvario.utillibrary.utils.AppConfigManager.getInstance().getString("sharedpreferences_location_city", "");
            district = com.pelvario.utillibrary.utils.AppConfigManager.getInstance().getString("sharedpreferences_location_area", "");
            setArea(province, city, district);
        }
    }

    /**
     * Runs when an upload finishes under the tag set in onResume. The stored URL is base URL +
     * directory + objectKey; for example, directory "dev/" and key "a.jpg" append "dev/a.jpg" to
     * the base. The preview loads the local imagePath saved by uploadImage.
     */
    @Subscriber(tag = "device_add_image_successs")
    public void success(String objectKey) {
        dismissLoading();
        LogUtils.d((Object) ("==============objectKey========================" + objectKey));
        mainImageUrl = UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getDirectory() + objectKey;
        iconImage.setBackground(null);
        Glide.with(this)
                .load(imagePath)
                .into(iconImage);
        // Writes the new URL into the bean and rechecks whether next can be enabled.
        syncRequestBean();
    }


    /**
     * Uses a fixed tag that onResume does not set. It only hides the loading view and shows a
     * toast; mainImageUrl keeps its earlier value.
     */
    @Subscriber(tag = "upload_file_failure")
    public void failure(String objectKey) {
        dismissLoading();
        ToastUtils.showLong( "图片上传失败,请重新上传");

    }



    /**
     * Local path of the image most recently handed to uploadImage, used for the preview after a
     * successful upload.
     */
    String imagePath = "";



    /**
     * 主图
     */
    String mainImageUrl;

    /**
     * 请求地址信息
     */
    DeviceInstallerRequestBean requestBean;

    /**
     * The response is handled by a callback class that holds this activity.
     */
    private void loadCityList() {
        CommonApi.cityList("2", new DeviceAddInstallerCityListCallback(this));
    }

    /**
     * A single instance is reused, so city data parsed on the first opening is kept for later
     * ones.
     */
    CityPickerView cityPicker = new CityPickerView();
    String province;
    String city;
    String district;

    /**
     * Builds non-cyclic province, city and district wheels. The defaults are the current fields
     * when a province is set, otherwise the location saved in app config. Both branches call
     * setArea with the current fields before the picker opens, which re-syncs the bean.
     */
    private void showCityPicker() {
        CityConfig config = new CityConfig.Builder().title("选择城市").provinceCyclic(false).cityCyclic(false).districtCyclic(false).build();
        config.setConfirmTextColorStr("#FAB74D");
        // The city data is parsed from the asset file when the parse helper is missing or holds
        // no provinces yet.
        if (cityPicker.getParseHelper() == null || cityPicker.getParseHelper().getProvinceBeanArrayList().isEmpty()) {
            cityPicker.init(this,"china_city_data_other.json");
        }
        if(!TextUtils.isEmpty(province)){
            config.setDefaultProvinceName(province);
            config.setDefaultCityName(city);
            config.setDefaultDistrict(district);
            setArea(province, city, district);
        } else {
            config.setDefaultProvinceName(com.pelvario.utillibrary.utils.AppConfigManager.getInstance().getString("sharedpreferences_location_provice"));
            config.setDefaultCityName(com.pelvario.utillibrary.utils.AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
            config.setDefaultDistrict(com.pelvario.utillibrary.utils.AppConfigManager.getInstance().getString("sharedpreferences_location_area"));
            setArea(province, city, district);
        }
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new DeviceAddInstallerRegionSelectListener(this));
        cityPicker.showCityPicker();
    }

    /**
     * Stores all three levels but shows only the district in areaView. syncRequestBean then writes
     * the district twice, once from the field and once from areaView's text.
     */
    void setArea(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
        areaView.setText(district);
        syncRequestBean();
    }

    /**
     * 实时同步请求体信息
     */
    final void syncRequestBean() {
        // Province, city and district are copied even when null or empty. Every later field is
        // copied only when its source is non-empty, so clearing a view never blanks a value
        // already in the bean.
        requestBean.setProvince(province);
        requestBean.setCity(city);
        requestBean.setDistrict(district);
        if (!TextUtils.isEmpty(mainImageUrl)) {
            requestBean.setMainImage(mainImageUrl);
        }
        if (!TextUtils.isEmpty(nameEdit.getMBaseEditText())) {
            requestBean.setName(nameEdit.getMBaseEditText());
        }
        // The area text overrides the district set just above whenever the area text is non-empty.
        if (!TextUtils.isEmpty(areaView.getText().toString())) {
            requestBean.setDistrict(areaView.getText().toString());
        }
        if (!TextUtils.isEmpty(addressDetailEdit.getMBaseEditText())) {
            requestBean.setLocation(addressDetailEdit.getMBaseEditText());
        }
        if (!TextUtils.isEmpty(screenSizeView.getText().toString())) {
            requestBean.setSize(screenSizeView.getText().toString());
        }
        if (!TextUtils.isEmpty(startTimeView.getText().toString())) {
            requestBean.setBusinessStart(startTimeView.getText().toString());
        }
        if (!TextUtils.isEmpty(endTimeView.getText().toString())) {
            requestBean.setBusinessEnd(endTimeView.getText().toString());
        }
        // Next is enabled only when all seven inputs are non-empty. For example, with every field
        // filled but the end time blank, the button turns grey and is disabled.
        if (!TextUtils.isEmpty(mainImageUrl) && !TextUtils.isEmpty(nameEdit.getMBaseEditText()) && !TextUtils.isEmpty(areaView.getText().toString()) && !TextUtils.isEmpty(addressDetailEdit.getMBaseEditText()) && !TextUtils.isEmpty(screenSizeView.getText().toString()) && !TextUtils.isEmpty(startTimeView.getText().toString()) && !TextUtils.isEmpty(endTimeView.getText().toString())) {
            setRightTextColor(R.color.blue);
            setRightEnabled(true);
        } else {
            setRightTextColor(R.color.font_FF969AAB);
            setRightEnabled(false);
        }
    }

    /**
     * Holds the chosen screen size; syncRequestBean reads its text into the bean.
     */
    TextView screenSizeView;
    TextView discountPriceView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_icon: {
                com.pelvario.ttb.util.PhotoPicker.showCropPickerDialog(this, 1,  1,  true, PictureMimeType.ofImage(), 16,  9,  false);
                break;
            }
            case R.id.tv_screen_size: {
                showScreenSizePicker();
                break;
            }
            case R.id.tv_area:
                // The keyboard is hidden before the city wheel is shown.
                com.pelvario.utillibrary.utils.ActivityHelper.hideSoftInput( this);
                showCityPicker();
                break;
            case R.id.tv_start_time:
                showTimePicker(startTimeView, true);
                break;
            case R.id.tv_end_time:
                showTimePicker(endTimeView, false);
                break;
            default:
                break;
        }
    }

    /**
     * Sizes come from the comma-separated app setting; for example, "55寸,43寸" gives two options.
     * When the setting is empty and no list was built before, three fixed sizes are used. A list
     * built earlier is reused unless the setting is non-empty again.
     */
    private void showScreenSizePicker() {
        if (!TextUtils.isEmpty(MainApplication.getInstance().getAdMakeTitle())) {
            // Arrays.asList returns a fixed-size list, so this list cannot be added to or removed
            // from.
            screenSizes = Arrays.asList(MainApplication.getInstance().getAdMakeTitle().split(","));
        }
        if(screenSizes == null){
            screenSizes = new ArrayList<>();
            screenSizes.add("55寸");
            screenSizes.add("43寸");
            screenSizes.add("32寸");
        }
        optionPicker = new OptionsPickerBuilder(this, new DeviceAddInstallerOptionPickerListener(this)).build();

        optionPicker.setPicker(screenSizes);
        // Preselects the current size's position, or 0 when there is no text or the text is not in
        // the list. For example, "43寸" in the fixed list selects index 1.
        if (!TextUtils.isEmpty(screenSizeView.getText().toString())) {
            int tempIndex = screenSizes.indexOf(screenSizeView.getText().toString());
            if (tempIndex >= 0) {
                optionPicker.setSelectOptions(tempIndex);
            } else {
                optionPicker.setSelectOptions(0);
            }
        } else {
            optionPicker.setSelectOptions(0);
        }
        optionPicker.show();
    }

    String startHour;
    String startMinute;
    String endHour;
    String endMinute;

    /**
     * Hours run from 00 to 23, with DateUtils.fillZero padding single digits (7 becomes "07"), and
     * minutes come in quarter steps. The start picker preselects startHour/startMinute and the end
     * picker endHour/endMinute, but only when the stored hour is in the list. This class never
     * assigns those four fields.
     */
    public void showTimePicker(TextView textView, boolean useStartTime) {
        ArrayList<String> hours = new ArrayList<>();
        for (int j = 0; j <= 23; j++) {
            hours.add(DateUtils.fillZero(j));
        }
        ArrayList<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        DoublePicker picker = new DoublePicker(this, hours, minutes);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleTextColor(getResources().getColor(R.color.blue));
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setCancelTextColor(getResources().getColor(R.color.blue));
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setTitleText("营业时间");
        picker.setContentPadding(10, 8);
        picker.setWheelsWrap(true);
        // A colon follows the hour wheel; the minute wheel has no label.
        picker.setFirstLabel("", ":");
        picker.setSecondLabel("", "");
        if (!TextUtils.isEmpty(startHour)) {
            int startHourIndex = hours.indexOf(startHour);
            if (startHourIndex != -1) {
                if (useStartTime) {
                    int startMinuteIndex = minutes.indexOf(startMinute);
                    picker.setSelectedIndex(startHourIndex, startMinuteIndex);
                }
            }
        }
        if (!TextUtils.isEmpty(endHour)) {
            int endHourIndex = hours.indexOf(endHour);
            if (endHourIndex != -1) {
                if (!useStartTime) {
                    int endMinuteIndex = minutes.indexOf(endMinute);
                    picker.setSelectedIndex(endHourIndex, endMinuteIndex);
                }
            }
        }
        // The listener receives the start/end flag, both value lists and the view to update.
        picker.setOnPickListener(new DeviceAddInstallerLinkagePickerListener(this, useStartTime, hours, minutes, textView));
        picker.show();
    }

    /**
     * 更新时间
     */
    final void updateBusinessTime() {
        // Builds the summary from the current texts; for example, "09:00" and "18:00" give "09:00
        // ~ 18:00", the same format fillRequestData uses.
        timeView.setText(startTimeView.getText() + " ~ " + endTimeView.getText());
    }

    /**
     * 上传文件
     */
    void uploadImage(String imagePath) {
        // The path is saved for the preview in success(). The loading view stays up until the
        // success or failure subscriber runs.
        this.imagePath = imagePath;
        showLoading();
        UploadManager.getInstance().upload(imagePath,
                UploadManager.getInstance().getDirectory(),
                UploadManager.getInstance().getBucketName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only a successful result with data is handled, and only the first selected
                // item's crop path is used. An empty crop path shows a toast and stops.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String cutPath = selectList.get(0).getCutPath();

                    if (TextUtils.isEmpty(cutPath)) {
                        ToastUtils.showShort("图片获取失败");
                        return;
                    }
                    // Compression runs on an IO thread and the consumer runs on the main thread,
                    // so it can touch views.
                    io.reactivex.Observable.create(new DeviceAddInstallerImageCompressor(this,cutPath))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new DeviceAddInstallerImageUploadConsumer(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the upload manager and unregisters, so events stop reaching this destroyed
        // activity.
        UploadManager.getInstance().release();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    // Swipe-back switch (the BGA swipe-back delegate's isSupportSwipeBack()).
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    class AdvertAdapter extends BaseQuickAdapter<DeviceDetailResponseBean.DataBean.AdListBean, BaseViewHolder> {
        final DeviceAddInstallerActivity activity = DeviceAddInstallerActivity.this;

        public AdvertAdapter(int layoutResId, @Nullable List<DeviceDetailResponseBean.DataBean.AdListBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, DeviceDetailResponseBean.DataBean.AdListBean item) {
            bindAdvert(helper,item);
        }
        protected void bindAdvert(BaseViewHolder helper, DeviceDetailResponseBean.DataBean.AdListBean item) {
            // Type -1 marks the add placeholder, which shows a bundled drawable; every other row
            // loads its shot URL.
            if(item.getType() == -1){
                Glide.with(DeviceAddInstallerActivity.this)
                        .load(R.drawable.advert_add_default)
                        .into((ImageView) helper.getView(R.id.iv_icon));
            } else {
                Glide.with(DeviceAddInstallerActivity.this)
                        .load(item.getShotUrl())
                        .into((ImageView) helper.getView(R.id.iv_icon));
            }

            // The click listener gets the adapter and the row's item.
            helper.setOnClickListener(R.id.iv_icon, new DeviceAddInstallerAdvertItemClickListener(this,item));
        }
    }
}
