/*
 * Shows one device's settings form (name, main image, area, address detail, screen size, business
 * hours and an advert slot) and decides when the title bar's "下一步" button may be used. On creation
 * it reads the intent flags, picks a detail endpoint from isMerchantDevice, requests the detail
 * and loads the city list; fillDeviceDetail then fills the views, the province/city/district
 * fields and the advert list that the grid adapter shares. Pickers for size, area and hours, the
 * text watchers, and the image flow (crop result, compress on an IO thread, upload, then the
 * tagged success or failure event) all write into the same fields. After the detail fill and after
 * an upload succeeds, updateSubmitState rechecks them. Helper listener and callback classes
 * receive this activity and reach its package-private members.
 */
package com.pelvario.ttb.usercenter.ui;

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
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.common.CommonApi;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.ttb.usercenter.bean.SaveDeviceAdvertRequestBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.PhotoPicker;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.ActivityHelper;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.PriceSpanUtils;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import com.pelvario.viewlibrary.views.roundedimageview.RoundedImageView;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 添加设备界面
 */
public class DeviceAddActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    TextView tvName;
    TextView tvStartTime;
    TextView tvEndTime;
    private TextView tvArea;
    MBaseEditTextView etAddressDetail;
    TextView tvAddress;
    TextView tvScreen;
    MBaseEditTextView nameEdit;
    private RoundedImageView ivIcon;
    TextView tvGoodsDiscountPrice;
    private RelativeLayout llContent;
    TextView tvScreenSize;
    private RecyclerView rvAdvert;

    DeviceRequestBean deviceRequestBean;

    String deviceId = "";
    String mainImageKey;
    CityPickerView cityPickerView = new CityPickerView();
    String province, city, district;
    private View editView;
    private boolean isEdit = false;


    String selectedStartTime;
    String selectedEndTime;
    private TextView tvTime;
    private boolean isMerchantDevice;
    DeviceDetailResponseBean deviceDetail;
    private BaseQuickAdapter advertAdapter;
    private List<DeviceDetailResponseBean.DataBean.AdListBean> adList = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout must be set before createRootLayout, because every findViewById there looks
        // in this content view.
        setContentView(R.layout.usercenter_activity_device_add);
        createRootLayout();
        // initTitlebar runs after createRootLayout because it sets editView's visibility, and
        // editView is looked up there.
        initTitlebar();
        // Nothing is filled yet, so this first check always finds empty fields and disables the
        // right button.
        updateSubmitState();
        ActivityHelper.hideKeyboard(this);
    }

    private void createRootLayout() {

        setTitleText("新设备");

        setRightText("下一步");
        setRightTextColor(R.color.blue);
        // The right button starts blue with "下一步", but initTitlebar and updateSubmitState may grey
        // it out, disable it or clear its text.
        setRightClickListener(new DeviceAddSubmitListener(this));

        nameEdit = (MBaseEditTextView) findViewById(R.id.et_name);
        tvScreenSize = (TextView) findViewById(R.id.tv_screen_size);

        tvScreenSize.setOnClickListener(this);

        tvScreen = (TextView) findViewById(R.id.tv_screen);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvGoodsDiscountPrice = (TextView) findViewById(R.id.tv_goods_discount_price);
        etAddressDetail = (MBaseEditTextView) findViewById(R.id.et_address_detail);

        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);

        // 设置输入的事件监听器
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        ivIcon = (RoundedImageView) findViewById(R.id.iv_icon);

        // The name and address watchers receive the activity itself, so they can reach its fields
        // and package-private methods.
        nameEdit.addTextWatcher(new NameTextWatcher(this));

        etAddressDetail.addTextWatcher(new AddressTextWatcher(this));

        tvArea = (TextView) findViewById(R.id.tv_area);
        tvArea.setOnClickListener(this);

        llContent = (RelativeLayout) findViewById(R.id.ll_content);

        llContent.setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        rvAdvert = (RecyclerView) findViewById(R.id.rv_advert);
        // Two-column grid with 12dp gaps; the `true` argument asks the decoration to add spacing
        // at the outer edges as well.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvAdvert.setLayoutManager(gridLayoutManager);

        rvAdvert.addItemDecoration(new GridSpacingItemDecoration(2, DimenUtils.dp2px(12), true));

        // adList is the same list object the adapter holds, so fillDeviceDetail can clear and
        // refill it and then just call notifyDataSetChanged.
        advertAdapter = new AdvertAdapter(R.layout.usercenter_recyclerview_detail_device_item_other, adList);
        rvAdvert.setAdapter(advertAdapter);

        editView = (View) findViewById(R.id.view_edit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag is set on every resume and matches the @Subscriber tag on success().
        UploadManager.getInstance().setSuccessTag("device_add_image_successs");
    }


    /**
     * Default endpoint for the detail request; initTitlebar swaps it for the partner endpoint when
     * the device is not a merchant device.
     */
    String userKey = ApiEndpoints.getFranchiseeDeviceDetail();
    private boolean isFromScanBind = false;

    private void initTitlebar() {
        deviceId = getIntent().getStringExtra("deviceId");
        isFromScanBind = getIntent().getBooleanExtra("isFromScanBind", false);
        isMerchantDevice = getIntent().getBooleanExtra("isMerchantDevice", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // The edit view is hidden when editing or when coming from a scan bind. updateSubmitState
        // only enables the button while it is GONE.
        if (isEdit || isFromScanBind) {
            editView.setVisibility(View.GONE);
        } else {
            editView.setVisibility(View.VISIBLE);
        }

        // For non-merchant devices the edit view is forced visible again and the right button is
        // disabled and blanked. Since updateSubmitState never re-enables it while the view is
        // visible, the button stays off.
        if (!isMerchantDevice) {
            userKey = ApiEndpoints.getDetailForPartner();
            editView.setVisibility(View.VISIBLE);
            setRightEnabled(false);
            setRightText("");
        }
        // `false` means this is the first load, so fillDeviceDetail fills every form field and not
        // just the advert list.
        requestDeviceDetail(userKey, false);
        loadCityList();

        Thread thread = new Thread(new DeviceAddImageUploadSuccessTask(this));
        thread.start();
        ActivityNavigator.scheduleLocationService(this);
    }


    @Subscriber(tag = "device_add_image_successs")
    public void success(String objectKey) {
        dismissLoading();
        LogUtils.log((Object) ("==============objectKey========================" + objectKey));
        // The remote image address is base URL + folder + object key. This is the value the submit
        // check looks at.
        mainImageKey = UploadManager.getInstance().getBaseUrl() + UploadManager.getInstance().getFolder() + objectKey;
        ivIcon.setBackground(null);
        // The preview uses uploadedImageKey, the local path stored by uploadImage, and not the
        // remote address just built.
        Glide.with(this).load(uploadedImageKey).into(ivIcon);
        // A new image can be the last missing field, so the button state is checked again here.
        updateSubmitState();
    }

    @Subscriber(tag = "upload_file_failure")
    public void failure(String objectKey) {
        // Both upload events dismiss the loading shown by uploadImage.
        dismissLoading();
        ToastUtils.showLong("图片上传失败,请重新上传");
    }

    private void loadCityList() {
        // The first argument is the fixed string "2". The response goes to
        // DeviceAddCityListCallback, which holds this activity.
        CommonApi.cityList("2", new DeviceAddCityListCallback(this));
    }

    @Override
    protected boolean initSwipeBack() {
        return true;
    }

    private void showCityPicker() {

        final CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .build();

        cityConfig.setConfirmTextColorStr("#FAB74D");

        // The picker data file is loaded when the parse helper is missing or has no provinces, so
        // repeated opens don't reload it.
        if (cityPickerView.getParseHelper() == null || cityPickerView.getParseHelper().getProvinceBeanArrayList().isEmpty()) {
            cityPickerView.init(this, "china_city_data_other.json");
        }

        // An area that is already chosen becomes the picker's default. Otherwise the location
        // saved in AppConfigManager is used.
        if (!TextUtils.isEmpty(province)) {
            cityConfig.setDefaultProvinceName(province);
            cityConfig.setDefaultCityName(city);
            cityConfig.setDefaultDistrict(district);
            // Both branches write the current province, city and district back through
            // setLocation, so tvArea shows the current district before the picker opens.
            setLocation(province, city, district);
        } else {
            cityConfig.setDefaultProvinceName(AppConfigManager.getInstance().getString("sharedpreferences_location_provice"));
            cityConfig.setDefaultCityName(AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
            cityConfig.setDefaultDistrict(AppConfigManager.getInstance().getString("sharedpreferences_location_area"));
            setLocation(province, city, district);
        }

        cityPickerView.setConfig(cityConfig);

        //设置监听
        cityPickerView.setOnCityItemClickListener(new DeviceAddRegionSelectListener(this));
        //显示
        cityPickerView.showCityPicker();
    }

    /**
     * All three names are stored, but only the district is shown in tvArea.
     */
    void setLocation(String province, String city, String distict) {
        this.province = province;
        this.city = city;
        this.district = distict;
        tvArea.setText(distict);
    }

    void requestDeviceDetail(String url, boolean isRefresh) {
        showLoading();
        // isRefresh is passed to the callback together with the chosen endpoint URL and deviceId.
        UserCenterApi.getDeviceDetail(url, deviceId, new DeviceAddDetailCallback(this, isRefresh));
    }

    void fillDeviceDetail(DeviceDetailResponseBean responseBody, boolean isRefresh) {
        // A null body or null data leaves the form and the advert list unchanged.
        if (responseBody != null && responseBody.getData() != null) {
            // On a refresh only the advert list is rebuilt, so edits already made in the form are
            // kept.
            if (!isRefresh) {
                tvName.setText(responseBody.getData().getName());
                tvAddress.setText(responseBody.getData().getLocation());
                // With no business start time, the fields default to 9:00 and 18:00, and the
                // summary line shows "9:00 ~ 18:00".
                if (TextUtils.isEmpty(responseBody.getData().getBusinessStart())) {
                    tvStartTime.setText("9:00");
                    tvEndTime.setText("18:00");
                    tvTime.setText("9:00 ~ 18:00");
                } else {
                    tvTime.setText(responseBody.getData().getBusinessStart() + " ~ " + responseBody.getData().getBusinessEnd());
                }
                // The server image counts as the main image key, so an existing device passes the
                // image check without a new upload.
                mainImageKey = responseBody.getData().getMainImage();
                Glide.with(this).load(responseBody.getData().getMainImage()).into(ivIcon);
                nameEdit.setMBaseEditText(responseBody.getData().getName());
                tvArea.setText(responseBody.getData().getDistrict());
                etAddressDetail.setMBaseEditText(responseBody.getData().getLocation());
                // A size of 0 leaves tvScreen in its layout state and tvScreenSize empty. For
                // example, 43 becomes "43寸", the same form the size picker matches.
                if (responseBody.getData().getSize() != 0) {
                    tvScreen.setVisibility(View.VISIBLE);
                    tvScreenSize.setText(responseBody.getData().getSize() + "寸");
                    tvScreen.setText(responseBody.getData().getSize() + "寸");
                }
                if (!TextUtils.isEmpty(responseBody.getData().getBusinessStart())) {
                    tvStartTime.setText(responseBody.getData().getBusinessStart());
                    tvEndTime.setText(responseBody.getData().getBusinessEnd());
                }
                if (!TextUtils.isEmpty(responseBody.getData().getName())) {
                    setTitleText(responseBody.getData().getName());
                } else {
                    setTitleText("广告屏设置");
                }

                province = responseBody.getData().getProvince();
                city = responseBody.getData().getCity();
                district = responseBody.getData().getDistrict();

                tvGoodsDiscountPrice.setText("￥" + MoneyFormatter.format(responseBody.getData().getPrice()));
                if (!TextUtils.isEmpty(tvGoodsDiscountPrice.getText().toString())) {
                    // The span runs from index 1 to one past the first '.'. For a text such as
                    // "￥12.50", '.' is at 3, so the span covers indices 1 to 4 ("12."). With no
                    // '.', the end is 0.
                    PriceSpanUtils.setSizeSpan(tvGoodsDiscountPrice, 20, 1, tvGoodsDiscountPrice.getText().toString().indexOf(".") + 1);
                }
                // Focus moves to the container, so neither edit field holds focus after the fill.
                llContent.requestFocus();
                // With no province from the server, the saved location fills all three fields, and
                // setLocation shows the district.
                if (TextUtils.isEmpty(province)) {
                    province = AppConfigManager.getInstance().getString("sharedpreferences_location_provice", "");
                    city = AppConfigManager.getInstance().getString("sharedpreferences_location_city", "");
                    district = AppConfigManager.getInstance().getString("sharedpreferences_location_area", "");
                    setLocation(province,city,district);
                }
            }

            // The list ends with either the single ad file or a placeholder of type -1. The
            // adapter draws the placeholder as the "add advert" image.
            adList.clear();
            if (responseBody.getData().getAdFile() != null) {
                adList.add(responseBody.getData().getAdFile());
            }
            if (adList.size() == 0) {
                adList.add(0, new DeviceDetailResponseBean.DataBean.AdListBean(-1));
            }

            advertAdapter.notifyDataSetChanged();

            updateSubmitState();
        }
    }

    /**
     * The next step is enabled only when the image key, name field, area, address detail, screen
     * size and both times are all non-empty, and only while the edit view is GONE. When that view
     * is visible, this never re-enables the button; it only disables it when a field is empty.
     */
    final void updateSubmitState() {
        // Any single empty field disables the button. For example, if everything is filled except
        // the end time, it stays grey.
        if (TextUtils.isEmpty(mainImageKey) ||
                TextUtils.isEmpty(nameEdit.getMBaseEditText()) ||
                TextUtils.isEmpty(tvArea.getText().toString()) ||
                TextUtils.isEmpty(etAddressDetail.getMBaseEditText()) ||
                TextUtils.isEmpty(tvScreenSize.getText()) ||
                TextUtils.isEmpty(tvStartTime.getText()) ||
                TextUtils.isEmpty(tvEndTime.getText())) {
            setRightTextColor(R.color.font_FF969AAB);
            setRightEnabled(false);
        } else {
            if (editView.getVisibility() == View.GONE) {
                setRightTextColor(R.color.blue);
                setRightEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_screen_size:
                showSizePicker();
                break;
            case R.id.tv_area:
                ActivityHelper.hideKeyboard(this);
                showCityPicker();
                break;
            case R.id.iv_icon:
                // The picker's result comes back in onActivityResult under request code 188.
                PhotoPicker.showCropPickerDialog(this, 1, 1, true, PictureMimeType.ofImage(), 16, 9, false);
                break;
            case R.id.tv_start_time:
                showTimePicker(tvStartTime, true);
                break;
            case R.id.tv_end_time:
                showTimePicker(tvEndTime, false);
                break;
        }
    }

    List<String> sizeList = null;
    private OptionsPickerView optionsPicker;

    private void showSizePicker() {
        // A non-empty comma-separated adMakeTitle from the SDK config replaces the list each time.
        // Without it, the list built on an earlier call is reused.
        if (!TextUtils.isEmpty(MainApplication.initSdkConfig().getAdMakeTitle())) {
            sizeList = Arrays.asList(MainApplication.initSdkConfig().getAdMakeTitle().split(","));
        }
        // The three default sizes apply only when no list has been set yet.
        if (sizeList == null) {
            sizeList = new ArrayList<>();
            sizeList.add("55寸");
            sizeList.add("43寸");
            sizeList.add("32寸");
        }

        optionsPicker = new OptionsPickerBuilder(this, new DeviceAddOptionPickerListener(this)).build();

        optionsPicker.setPicker(sizeList);
        //设置默认选中项
        if (!TextUtils.isEmpty(tvScreenSize.getText().toString())) {
            // The current text is matched exactly. For example, "43寸" selects index 1 in the
            // default list, and a text not in the list falls back to the first item.
            int position = sizeList.indexOf(tvScreenSize.getText().toString());
            if (position >= 0) {
                optionsPicker.setSelectOptions(position);
            } else {
                optionsPicker.setSelectOptions(0);//第1个数据
            }
        } else {
            optionsPicker.setSelectOptions(0);//第1个数据
        }
        optionsPicker.show();
    }

    String selectedStartMinute;
    String selectedEndMinute;

    public void showTimePicker(TextView textView, boolean isStart) {
        ArrayList<String> options1Items = new ArrayList<>();
        // Hours 00 to 23, zero-filled by DateUtils.fillZero, so the saved hour strings can be
        // found with indexOf.
        for (int i = 0; i <= 23; i++) {
            options1Items.add(DateUtils.fillZero(i));
        }
        ArrayList<String> options2Items = new ArrayList<>();
        // Minutes come only in quarter-hour steps.
        options2Items.add("00");
        options2Items.add("15");
        options2Items.add("30");
        options2Items.add("45");
        final DoublePicker picker = new DoublePicker(this, options1Items, options2Items);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleTextColor(getResources().getColor(R.color.blue));
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setCancelTextColor(getResources().getColor(R.color.blue));
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setTitleText("营业时间");
        picker.setContentPadding(10, 8);
        picker.setWheelsWrap(true);
        picker.setFirstLabel("", ":");
        picker.setSecondLabel("", "");
        // The wheel is preset only when the saved hour string is one of the 24 entries. The minute
        // index comes from selectedStartMinute or selectedEndMinute.
        if (!TextUtils.isEmpty(selectedStartTime) && options1Items.indexOf(selectedStartTime) != -1 && isStart) {
            picker.setSelectedIndex(options1Items.indexOf(selectedStartTime), options2Items.indexOf(selectedStartMinute));
        }
        if (!TextUtils.isEmpty(selectedEndTime) && options1Items.indexOf(selectedEndTime) != -1 && !isStart) {
            picker.setSelectedIndex(options1Items.indexOf(selectedEndTime), options2Items.indexOf(selectedEndMinute));
        }
        // The listener receives both option lists, which side is being edited and the target
        // TextView, so it can map the picked indices back to text.
        picker.setOnPickListener(new DeviceAddLinkagePickerListener(this, isStart, options1Items, options2Items, textView));
        picker.show();
    }

    final void updateTimeText() {
        // For example, "9:00" and "18:00" give "9:00 ~ 18:00".
        tvTime.setText(tvStartTime.getText() + " ~ " + tvEndTime.getText());
    }

    String uploadedImageKey = "";

    void uploadImage(String path) {
        // The local path is kept for the preview in success(). The loading shown here is dismissed
        // by success() or failure().
        uploadedImageKey = path;
        showLoading();
        UploadManager.getInstance().upload(path, UploadManager.getInstance().getFolder(), UploadManager.getInstance().getBucketName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Request 1 returns an advert material id, which is saved to this device at once.
                case 1: // 返回广告素材id
                    saveAdvert(data.getStringExtra("adId"));
                    break;
                case 188: // 来自图片
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);

                    // Only the first selected item is used. Its crop output path is what gets
                    // compressed and uploaded.
                    LocalMedia localMedia = selectList1.get(0);

                    String selectImagePath = localMedia.getCutPath();

                    if (!TextUtils.isEmpty(selectImagePath)) {
                        // Compression runs on an IO thread, and the consumer runs on the main
                        // thread so it can touch views.
                        io.reactivex.Observable.create(new DeviceAddImageCompressor(this, selectImagePath)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new DeviceAddImageUploadConsumer(this));
                    } else {
                        ToastUtils.show("图片获取失败");
                    }
                    break;
            }
        }
    }

    /**
     * 存广告位对象
     */
    private void saveAdvert(String adId) {
        // The endpoint split follows isMerchantDevice: place devices use one URL and partner
        // devices use the other, as with the detail request.
        String url = ApiEndpoints.updatePlaceDeviceAd();
        if (!isMerchantDevice) {
            url = ApiEndpoints.updatePartnerDeviceAd();
        }

        SaveDeviceAdvertRequestBean advertRequestBean = new SaveDeviceAdvertRequestBean();
        advertRequestBean.setAdId(adId);
        advertRequestBean.setDevId(deviceId);
        UserCenterApi.saveDeviceAdvert(url, advertRequestBean, new DeviceAddSaveCallback(this));
    }


    /**
     * Each grid cell shows one advert: the ad's shot URL, or the add-advert image for the type -1
     * placeholder.
     */
    class AdvertAdapter extends BaseQuickAdapter {
        final DeviceAddActivity activity = DeviceAddActivity.this;

        public AdvertAdapter(int layoutResId, @Nullable List<DeviceDetailResponseBean.DataBean.AdListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindAdvertItem(helper, (DeviceDetailResponseBean.DataBean.AdListBean) item);
        }


        protected void bindAdvertItem(BaseViewHolder deviceHolder, DeviceDetailResponseBean.DataBean.AdListBean advertBean) {

            if (advertBean.getType() == -1) {
                Glide.with(DeviceAddActivity.this).load(Integer.valueOf(R.drawable.advert_add_default)).into((ImageView) deviceHolder.getView(R.id.iv_icon));
            } else {
                Glide.with(DeviceAddActivity.this).load(advertBean.getShotUrl()).into((ImageView) deviceHolder.getView(R.id.iv_icon));
            }

            // The click listener gets the adapter and the bound item, so it can tell a placeholder
            // (type -1) from a real advert.
            deviceHolder.setOnClickListener(R.id.iv_icon, new DeviceAddAdvertItemClickListener(this, advertBean));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The upload manager is released when the activity goes away.
        UploadManager.getInstance().release();
    }
}
