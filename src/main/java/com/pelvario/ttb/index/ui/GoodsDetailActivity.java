/*
 * Shows one advertising spot, or several chosen spots, and takes the user from picking an ad and a
 * date range to checking and placing an order. initViews first binds views in registerEventBus,
 * then reads the launch intent in showSettingsDialog. A single device id loads detail through
 * IndexApi, while an id list fetches several spots through CollectApi. Callback classes get this
 * activity and can reach its package-private fields and methods, such as detailResponse and
 * bindDetail. Ad and date picks come back through onActivityResult, and the check and order
 * requests both send devIds with the picked range.
 */
package com.pelvario.ttb.index.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.collect.api.CollectApi;
import com.pelvario.ttb.collect.bean.CollectForOrderRequestBean;
import com.pelvario.ttb.collect.bean.CollectForOrderResponseBean;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.AddOrderRequestBean;
import com.pelvario.ttb.index.bean.CheckOrderRequestBean;
import com.pelvario.ttb.index.bean.GetDetailResponseBean;
import com.pelvario.ttb.index.bean.OrderUnselectBean;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.ui.AdvertsListActivity;
import com.pelvario.ttb.util.MapNavigator;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.GlideImageLoader;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.PriceSpanUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import com.pelvario.viewlibrary.views.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends ConsumerActivity implements View.OnClickListener {

    /**
     * Built once by initJoinPoints from the static initializer, so it is set before any click;
     * onClick makes a fresh JoinPoint from it each time.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    //不可选日期列表
    ArrayList<String> forbiddenDates = new ArrayList<>();
    //单个点位信息布局
    private View singleStoreLayout;
    //多个点位布局
    private View multiStoreLayout;
    //Banner图
    private Banner banner;
    //多点位分辨率
    TextView multiScreenSize;
    //分辨率
    private TextView screenSize;
    RoundedImageView icon;
    TextView name;
    TextView desc;
    //电话布局
    private LinearLayout phoneLayout;
    //提示信息
    private LinearLayout toastLayout;
    private TextView duration;
    private TextView showTimes;
    private ImageView addImage;
    private RelativeLayout addImageLayout;
    private FrameLayout backViewLayout;
    private String url;//广告地址
    //标题栏
    private TextView title;
    private FrameLayout backView;
    TextView selectButton;
    private TextView chooseTip;
    private TextView advertTitle;
    //地址
    private TextView addressView;
    //营业时间
    private TextView timeView;
    //价格
    private TextView priceView;
    //拔号
    private ImageView phoneIcon;
    MBaseEditTextView numInput;
    private TextView selectDate;
    private RelativeLayout dateLayout;
    private Button balanceButton;
    //提单时间选择布局
    View darkGrayBackView;
    RecyclerView unselectList;
    BaseQuickAdapter unselectAdapter;
    RelativeLayout orderAddLayout;
    View orderBtnLine;
    RelativeLayout balanceLayout;
    Button orderButton;
    LinearLayout unselectLayout;
    /**
     * Null until a calendar result arrives with request code 3; showNoticeDialog splits both on
     * '-', and both are sent in the check and order requests.
     */
    String startDate;
    String endDate;
    private TextView totalPriceView;
    private TextView orderCountView;
    private BottomSheetDialog sheetDialog;
    /**
     * Filled by showSettingsDialog from the launch URI or the deviceId extra.
     */
    String deviceId = "";
    /**
     * Dividend for the play count shown after an ad is picked: 400 / duration with integer
     * division, so a duration of 15 gives 26.
     */
    private int totalAmount = 400;
    private int defaultCount = 1;
    /**
     * Defaults to true when the extra is missing, which selects the single-spot path.
     */
    boolean isFromIndex = true;
    private double price;
    GetDetailResponseBean detailResponse;
    ArrayList<String> selectedList;
    CollectForOrderResponseBean collectResponse;
    /**
     * Set by copyList; it is the device list sent by submitBalance and submitOrder.
     */
    List<String> devIds;
    TextView tipText;
    AdvertListResponeBean.DataBean advert;
    PageStateHelper loader;
    BottomSheetDialog mapSheet;
    /**
     * The same list object backs unselectAdapter, so rows follow its contents once the adapter is
     * notified.
     */
    List<OrderUnselectBean> unselectItems = new ArrayList<>();
    /**
     * Written to AppConfigManager just before the calendar is opened.
     */
    int monthCount = 6;
    String pointName = "";
    /**
     * Replaced by the formatted detail price in bindDetail; before that, the play-count text uses
     * "1".
     */
    String priceText = "1";
    MapNavigator dialogHelper = new MapNavigator(this);

    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsDetailActivity.java", GoodsDetailActivity.class);
        // Records onClick's modifiers, declaring type, parameter type and void return, so each
        // click's JoinPoint describes that method.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.GoodsDetailActivity", "android.view.View", "", "", "void"), 577);
    }

    //供回调类重新加载点位详情
    static void loadDetailFor(GoodsDetailActivity activity, String id) {
        activity.loadDetail(id);
    }

    //供回调类重新获取多点位信息
    static void collectDevicesFor(GoodsDetailActivity activity, ArrayList<String> selectedIds) {
        activity.collectDevices(selectedIds);
    }

    /**
     * Returns the bottom area to checkout mode: 8 and 0 are View.GONE and View.VISIBLE. It hides
     * the unselected-date list, its layout, the dark overlay and the order-add bar, shows the
     * balance bar, and sets the divider's bottom margin to 48dp.
     */
    final void unregisterEventBus() {
        unselectLayout.setVisibility(8);
        unselectList.setVisibility(8);
        darkGrayBackView.setVisibility(8);
        orderAddLayout.setVisibility(8);
        balanceLayout.setVisibility(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)orderBtnLine.getLayoutParams();
        layoutParams.bottomMargin = DimenUtils.dpToPx(48);
    }

    /**
     * Reads the launch intent and picks the single-spot or multi-spot layout. It needs
     * registerEventBus to have bound the views first.
     */
    private final void showSettingsDialog() {
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            // A launch URI takes priority over the deviceId extra.
            this.deviceId = uri.getQueryParameter("");
        } else {
            this.deviceId = this.getIntent().getStringExtra("deviceId");
        }

        this.isFromIndex = this.getIntent().getBooleanExtra("isFromIndex", true);
        this.pointName = this.getIntent().getStringExtra("name");

        if (this.isFromIndex) {
            this.singleStoreLayout.setVisibility(View.VISIBLE);
            this.multiStoreLayout.setVisibility(View.GONE);
            this.selectButton.setVisibility(View.VISIBLE);

            // isSelf hides the select button even on the single-spot path.
            if (this.getIntent().getBooleanExtra("isSelf", false)) {
                this.selectButton.setVisibility(View.GONE);
            }

            this.loadDetail(this.deviceId);
        } else {
            this.singleStoreLayout.setVisibility(View.GONE);
            this.multiStoreLayout.setVisibility(View.VISIBLE);
            // The list extra must be present, because collectDevices copies it element by element.
            this.selectedList = this.getIntent().getStringArrayListExtra("list");
            this.selectButton.setVisibility(View.GONE);
            this.collectDevices(this.selectedList);
        }

        // The title keeps its layout text when no name extra is given.
        if (!TextUtils.isEmpty(this.pointName)) {
            this.title.setText(this.pointName);
        }

    }

    /**
     * Shows the loading state first. The callback receives the id, which loadDetailFor can pass
     * back here to request the same spot again.
     */
    final void loadDetail(String id) {
        this.loader.showLoading();
        IndexApi.getDetail(id, new GoodsDetailLoadCallback(this, id));
    }

    /**
     * Called from the select button with the loaded spot's device id.
     */
    private final void loadDeviceStatus(String id) {
        IndexApi.getCollect(id, new GoodsDetailCollectCallback(this));
    }

    /**
     * The request gets a copy, which copyList also stores in devIds for checkout. The callback
     * keeps the original list so that collectDevicesFor can resend it.
     */
    final void collectDevices(ArrayList<String> selectedIds) {
        CollectForOrderRequestBean requestBean = new CollectForOrderRequestBean();
        requestBean.setDevIds(this.copyList(selectedIds));
        CollectApi.collectForOrder(requestBean, new CollectForOrderCallback(this, selectedIds));
    }

    /**
     * Writes the picked range into the date row from the second and third '-'-separated parts of
     * each date, for example month and day for yyyy-MM-dd. Each date must split into at least
     * three parts, or the indexing throws.
     */
    final void showNoticeDialog() {
        String[] startDateArray = this.startDate.split("-");
        String[] endDateArrays = this.endDate.split("-");
        selectDate.setText(startDateArray[1] + "" + startDateArray[2] + "" + endDateArrays[1] + "" + endDateArrays[2] + "");
    }

    /**
     * Copies the ids one by one and also keeps the copy in devIds, so later edits to the caller's
     * list do not change what checkout sends.
     */
    private final ArrayList<String> copyList(ArrayList<String> source) {
        ArrayList<String> result = new ArrayList<>();

        for(String aSource: source) {
            result.add(aSource);
        }

        this.devIds = result;
        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Cancelled results, or results without data, change nothing.
        if (resultCode == -1 && data != null) {
            switch (requestCode) {

                // Ad chosen in AdvertsListActivity, which the iv_add click starts with request
                // code 1.
                case 1:
                    this.advert = (AdvertListResponeBean.DataBean) data.getSerializableExtra("selectedAdvert");
                    // The duration must be non-zero, or the integer division throws.
                    int time = this.totalAmount / this.advert.getDuration();
                    String text = "" + this.priceText + "" + time + "";
                    this.duration.setText("" + this.advert.getDuration() + "");
                    this.showTimes.setText(text);
                    // Colours the first occurrence of priceText red, then the last occurrence of
                    // the count. With priceText 1.00 and a count of 26, the text is 1.0026, so the
                    // spans cover 0–4 and 4–6.
                    PriceSpanUtils.setColorSpan(this.showTimes, this.getResources().getColor(R.color.red), text.indexOf(this.priceText), text.indexOf(this.priceText) + this.priceText.length());
                    String indexString = String.valueOf(time);
                    PriceSpanUtils.setColorSpan(this.showTimes, this.getResources().getColor(R.color.red), text.lastIndexOf(indexString), text.lastIndexOf(indexString) + indexString.length());
                    this.url = this.advert.getUrl();
                    // Shows the ad's screenshot in the add slot, and reveals the tip layout once
                    // an ad is set.
                    Glide.with(this).load(this.advert.getShotUrl()).into(this.addImage);
                    this.advertTitle.setText(this.advert.getName());
                    this.toastLayout.setVisibility(View.VISIBLE);
                    break;

                // Range chosen in CalendarActivity (request code 3). It then falls into the empty
                // default.
                case 3:
                    this.startDate = data.getStringExtra("startDate");
                    this.endDate = data.getStringExtra("endDate");
                    this.showNoticeDialog();
                default:
            }
        }
    }

    /**
     * Checks the order before it is placed. The count comes from the number input, and the ad,
     * range and devIds come from earlier steps.
     */
    private final void submitBalance() {
        String count = this.numInput.getMBaseEditText();

        // An empty count stops with a toast. Otherwise the text must parse as an int, or parseInt
        // throws.
        if(TextUtils.isEmpty(count)) {
            ToastUtils.show("");
        } else {
            // Stays empty when no ad has been picked.
            String advertId = "";
            if(this.advert != null) {
                advertId = this.advert.getId();
            }

            CheckOrderRequestBean requestBean = new CheckOrderRequestBean(advertId, this.endDate, "", Integer.parseInt(count), this.startDate, this.devIds);
            IndexApi.checkOrder(requestBean, new CheckOrderCallback(this));
        }
    }

    /**
     * Places the order under the given order id. It re-reads and re-parses the count input, so the
     * count sent is the one shown at that moment.
     */
    final void submitOrder(String orderId) {

        this.showLoading();
        String advertId = "";
        if(this.advert != null) {
            advertId = this.advert.getId();
        }

        AddOrderRequestBean newOrder = new AddOrderRequestBean(advertId, this.endDate, orderId, Integer.parseInt(this.numInput.getMBaseEditText()), this.startDate, this.devIds);
        IndexApi.placeOrder(newOrder, new AddOrderCallback(this));
    }

    /**
     * Needs detailResponse to be assigned first, and does nothing when its data is null. It looks
     * up the detail views, then fills the address, size, hours, price, banner and phone icon.
     */
    final void bindDetail() {

        if (this.detailResponse.getData() != null) {
            this.banner = (Banner) this.findViewById(R.id.banner);
            this.screenSize = (TextView) this.findViewById(R.id.tv_screen_size);
            this.addressView = (TextView) this.findViewById(R.id.tv_address);
            this.addressView.setOnClickListener(this);
            this.timeView = (TextView) this.findViewById(R.id.tv_time);
            this.priceView = (TextView) this.findViewById(R.id.tv_price);
            this.phoneIcon = (ImageView) this.findViewById(R.id.iv_phone);


            this.banner = (Banner) this.findViewById(R.id.banner);
            // Switches images every 5000 ms and loads them through GlideImageLoader.
            this.banner.setDelayTime(5000);
            this.banner.setBannerStyle(2);
            this.banner.setImageLoader(new GlideImageLoader());

            // Province, city, district and location are joined with no separator.
            this.addressView.setText(detailResponse.getData().getProvince() +  this.detailResponse.getData().getCity() + detailResponse.getData().getDistrict() + detailResponse.getData().getLocation());

            String str = this.detailResponse.getData().getSize() + "";

            this.screenSize.setText(detailResponse.getData().getSize() + "");

            // Kept for the play-count text built in onActivityResult.
            this.priceText = MoneyFormatter.format(this.detailResponse.getData().getPrice());


            //设置营业时间
            this.timeView.setText(this.detailResponse.getData().getBusinessStart() + " ~ " + detailResponse.getData().getBusinessEnd());

            //设置价格
            this.priceView.setText("" + MoneyFormatter.format(this.detailResponse.getData().getPrice()));
            // The size span runs from index 1 to one past the decimal point. For a formatted price
            // of 12.50, the dot is at 2, so the span is 1–3.
            PriceSpanUtils.setSizeSpan(this.priceView, 20, 1, MoneyFormatter.format(detailResponse.getData().getPrice()).indexOf(".") + 1);

            //设置海报
            if(detailResponse.getData().getImages()!=null&& detailResponse.getData().getImages().size() >0) {
                this.banner.setImages(this.detailResponse.getData().getImages());
            }
            this.banner.start();

            // A gray icon marks a missing phone number. The phone layout's listener is set in both
            // cases.
            if(TextUtils.isEmpty(this.detailResponse.getData().getPhoneNo())) {
                this.phoneIcon.setBackgroundResource(R.drawable.icon_phone_gray);
            } else {
                this.phoneIcon.setBackgroundResource(R.drawable.icon_phone);
            }

            this.phoneLayout.setOnClickListener(new GoodsDetailPhoneClickListener(this));
        }
    }

    /**
     * Builds a new bottom sheet with two map rows on each address tap. It is stored in mapSheet,
     * where the row listeners, which receive this activity, can reach it.
     */
    private final void showMapSheet() {
        View contentView = View.inflate(this, R.layout.sheet_map, null);
        contentView.setBackgroundColor(this.getResources().getColor(com.pelvario.ttb.R.color.white));
        RelativeLayout gaodeMapLayout = (RelativeLayout) contentView.findViewById(com.pelvario.ttb.R.id.rl_gaode);
        RelativeLayout baiduMapLayout =  (RelativeLayout)contentView.findViewById(com.pelvario.ttb.R.id.rl_baidu);
        gaodeMapLayout.setOnClickListener(new GoodsDetailAddressClickListener(this));
        baiduMapLayout.setOnClickListener(new GoodsDetailAddressSaveClickListener(this));
        this.mapSheet = new BottomSheetDialog(this);
        this.mapSheet.setContentView(contentView);
        this.mapSheet.show();
    }

    /**
     * Holds the real click handling for this activity. It receives the same activity, view and
     * JoinPoint that onClick packs for the dispatcher.
     */
    static final void onClickAroundBody(GoodsDetailActivity activity, View view, JoinPoint joinPoint) {
        //未登录时除返回外都跳转登录
        if (view.getId() != R.id.app_titlebar_back_view && TextUtils.isEmpty(MainApplication.initSdkConfig().getToken())) {
            ActivityNavigator.startLoginSmsCodeActivity(activity);
            return;
        }
        switch (view.getId()) {
            case R.id.app_titlebar_back_view:
                activity.finish();
                break;
            case R.id.btn_blance:
                activity.submitBalance();
                break;
            case R.id.iv_add: {
                Intent intent = new Intent(activity, AdvertsListActivity.class);
                intent.putExtra("isFromAdvertSet", true);
                intent.putExtra("orderStatus", "1");
                // Request code 1 is matched by case 1 in onActivityResult.
                activity.startActivityForResult(intent, 1);
                break;
            }
            case R.id.rl_date: {
                Intent intent = new Intent(activity, CalendarActivity.class);
                intent.putExtra("startDate", activity.startDate);
                intent.putExtra("endDate", activity.endDate);
                intent.putStringArrayListExtra("forbiddenDateList", activity.forbiddenDates);
                // Written before the calendar starts, with the current range and forbidden dates
                // passed as extras.
                AppConfigManager.getInstance().putInt("sharedpreferences_goodsdetail_months", activity.monthCount);
                // Request code 3 is matched by case 3 in onActivityResult.
                activity.startActivityForResult(intent, 3);
                break;
            }
            case R.id.tv_address:
                activity.showMapSheet();
                break;
            case R.id.tv_select:
                // Needs detail data to be loaded; before that, detailResponse is null.
                activity.loadDeviceStatus(activity.detailResponse.getData().getDevId());
                break;
            default:
                break;
        }
    }

    //经切面分发点击事件
    @Override
    public void onClick(View view) {
        // Packs the activity, view and a fresh JoinPoint into an array for
        // GoodsDetailClickClosure, then hands the closure to the TaskDispatcher singleton.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        dispatcher.dispatch(new GoodsDetailClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // setContentView must come before registerEventBus, whose findViewById calls need the
        // layout, and showSettingsDialog needs those views.
        super.initViews(savedInstanceState);
        this.setContentView(R.layout.index_activity_goods_detail);
        this.registerEventBus();
        this.showSettingsDialog();
    }

    /**
     * Finds and wires the views; it does not touch any event bus. It also sets the count input to
     * "1", attaches the page-state loader and adds the count watcher.
     */
    private final void registerEventBus() {
        this.title = (TextView) this.findViewById(R.id.tv_tittle);
        this.backView = (FrameLayout) this.findViewById(R.id.app_titlebar_back_view);
        this.selectButton = (TextView) this.findViewById(R.id.tv_select);
        this.backView.setOnClickListener(this);
        this.selectButton.setOnClickListener(this);

        this.singleStoreLayout = this.findViewById(R.id.layout_sigle_store);
        this.multiStoreLayout = this.findViewById(R.id.layout_multi_store);
        this.screenSize = (TextView) this.findViewById(R.id.tv_screen_size);
        this.icon = (RoundedImageView) this.findViewById(R.id.iv_icon);
        this.name = (TextView) this.findViewById(R.id.tv_name);
        this.desc = (TextView) this.findViewById(R.id.tv_desc);
        this.multiScreenSize = (TextView) this.findViewById(R.id.tv_multi_screen_size);

        //电话和提示
        this.phoneLayout = (LinearLayout) this.findViewById(R.id.ll_phone);
        this.toastLayout = (LinearLayout) this.findViewById(R.id.rl_show_toast);
        //编辑购买右侧的文字框
        this.numInput = (MBaseEditTextView) this.findViewById(R.id.et_num);
        this.numInput.setMBaseEditText("1");
        this.selectDate = (TextView) this.findViewById(R.id.tv_select_date);


        this.dateLayout = (RelativeLayout) this.findViewById(R.id.rl_date);
        this.dateLayout.setOnClickListener(this);
        this.balanceButton = (Button) this.findViewById(R.id.btn_blance);
        this.balanceButton.setOnClickListener(this);
        this.darkGrayBackView = this.findViewById(R.id.v_dark_gray_back);
        // The overlay and the cancel row have their own listener classes, separate from onClick.
        this.darkGrayBackView.setOnClickListener(new GoodsDetailFirstClickListener(this));
        this.unselectList = (RecyclerView) this.findViewById(R.id.rv_unselect_date);
        this.unselectList.setLayoutManager(new LinearLayoutManager(this));
        this.unselectLayout = (LinearLayout) this.findViewById(R.id.ll_unselect);
        this.unselectLayout.setBackgroundColor(this.getResources().getColor(com.pelvario.ttb.R.color.white));
        this.findViewById(R.id.tv_cancel).setOnClickListener(new GoodsDetailSecondClickListener(this));
        // Built over unselectItems itself, not a copy.
        this.unselectAdapter = new OrderUnselectAdapter(R.layout.index_recyclerview_add_order_unselect_item, this.unselectItems);
        this.unselectList.setAdapter(this.unselectAdapter);
        this.unselectList.setBackgroundColor(this.getResources().getColor(com.pelvario.ttb.R.color.white));
        this.orderAddLayout = (RelativeLayout) this.findViewById(R.id.rl_order_add);
        this.orderBtnLine = this.findViewById(R.id.view_order_btn_line);
        this.balanceLayout = (RelativeLayout) this.findViewById(R.id.rl_balance);
        this.orderAddLayout.setBackgroundColor(this.getResources().getColor(com.pelvario.ttb.R.color.white));
        this.orderButton = (Button) this.findViewById(R.id.btn_order);
        // Falls back to 0.0 when the launch intent carries no price.
        this.price = this.getIntent().getDoubleExtra("price", 0.0D);

        this.addImage = (ImageView) this.findViewById(R.id.iv_add);
        this.addImage.setOnClickListener(this);

        this.duration = (TextView) this.findViewById(R.id.tv_duration);
        this.showTimes = (TextView) this.findViewById(R.id.tv_show_times);
        this.addImageLayout = (RelativeLayout) this.findViewById(R.id.rl_add_image);
        // Same view id as backView, so the same view gets this listener twice.
        this.backViewLayout = (FrameLayout) this.findViewById(R.id.app_titlebar_back_view);
        this.backViewLayout.setOnClickListener(this);
        this.chooseTip = (TextView) this.findViewById(R.id.tv_choose_tip);
        this.advertTitle = (TextView) this.findViewById(R.id.tv_advert_tittle);
        // Attached only after the views exist. GoodsDetailLoadTask is given this activity.
        this.loader = PageStateHelper.attach(this, new GoodsDetailLoadTask(this));
        this.numInput.addTextWatcher(new GoodsDetailAdCountWatcher(this));
    }

    /**
     * Binds each unselected entry's date, description and ad name into one row.
     */
    private class OrderUnselectAdapter extends BaseQuickAdapter<com.pelvario.ttb.index.bean.OrderUnselectBean, BaseViewHolder> {
        public OrderUnselectAdapter(int layoutResId, @Nullable List<OrderUnselectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderUnselectBean item) {
            helper.setText(R.id.tv_date, item.getDate()).setText(R.id.tv_desc, item.getDesc()).setText(R.id.tv_ad_name, item.getName());
        }
    }

    static
    {
        // Runs at class load, so onClickJoinPoint is set before any instance can receive a click.
        initJoinPoints();
    }
}
