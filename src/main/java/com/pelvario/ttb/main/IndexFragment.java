/*
 * Drives the home screen: a city choice, a banner header above a paged device list, a title bar
 * that fades in as the list scrolls, and a QR scan entry. A visible resume restores the stored
 * city, asks IndexApi for the city list and checks a stored wake-up parameter for an introducer to
 * bind. Paging state (page, pageSize, needReload) and the city fields are package-visible, so the
 * listener and callback objects built with this fragment can use loadByCity, loadDevices,
 * updateCollectState and the city helpers. Clicks on the scan icons pass through a join point
 * before indexClickClosure, and scanner or city-picker results come back in onActivityResult.
 */
package com.pelvario.ttb.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.CityListResponseBean;
import com.pelvario.ttb.index.bean.DeviceInfoRequestBean;
import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.OpenInstallAppData;
import com.pelvario.ttb.usercenter.ui.BindPartnerActivity;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.GlideImageLoader;
import com.pelvario.ttb.view.CustomRefreshHeader;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.PriceSpanUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexFragment extends MBaseFragment implements View.OnClickListener {

    /**
     * Built once in the static block; every click reuses it to make its JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private LinearLayout titleLayout;
    private LinearLayout searchLayout;
    private EditText searchEdit;
    private ImageView scanImage;
    private ImageView scanGrayImage;
    private View lineView;
    private RecyclerView advertRecyclerView;
    Banner banner;
    /**
     * Page of the device list sent by loadDevices; restartLoading and a city pick set it back to
     * 1.
     */
    int page = 1;
    int scrollY;
    BaseQuickAdapter adapter;
    LinearLayoutManager layoutManager;
    SmartRefreshLayout refreshLayout;
    TextView cityText;
    int pageSize = 10;
    /**
     * Rows shown below the banner header; the adapter gets this list, and updateCollectState edits
     * it by devId.
     */
    List<DeviceInfoResponseBean.DataBean.RowsBean> devices = new ArrayList<>();
    /**
     * One request object reused for every page; loadDevices overwrites page, limit and city before
     * each send.
     */
    DeviceInfoRequestBean deviceRequest = new DeviceInfoRequestBean();
    /**
     * Not assigned anywhere in this class; updateSelectedCityId and isLocationCityListed iterate
     * it without a null check, so it must be set before either runs.
     */
    List<CityListResponseBean.DataBean> cities;
    CityPickerView cityPicker = new CityPickerView();
    boolean needReload = false;
    /**
     * Display name of the chosen city; it stays "" until a stored or picked city replaces it, and
     * "全部" means no city filter in loadDevices.
     */
    String selectedCity = "";
    String selectedCityId = "";

    /**
     * Turned off once a city comes back from the picker under request code 4.
     */
    boolean autoLocateEnabled = true;

    static {
        initStaticParts();
    }

    // join point description of onClick, used by the click aspect
    private static void initStaticParts() {
        // The factory is tied to this class, and makeSJP records a method-execution join point
        // with the signature of the public void onClick(View view) method.
        Factory factory = new Factory("IndexFragment.java", IndexFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.IndexFragment", "android.view.View", "view", "", "void"),
                399);
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected void onResumedVisible() {
        super.onResumedVisible();
        // Prefers the city saved under sharedpreferences_user_select_city; if that is empty the
        // current selectedCity is kept. The text, a restart from page 1 and the wake-up check then
        // follow on every visible resume.
        if (!TextUtils.isEmpty(AppConfigManager.getInstance().getString("sharedpreferences_user_select_city"))) {
            selectedCity = AppConfigManager.getInstance().getString("sharedpreferences_user_select_city");
        }
        cityText.setText(selectedCity);
        restartLoading();
        handleWakeUpParam();
    }

    @Override
    protected void cancelRequests() {
        super.cancelRequests();
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.fragment_index);
        initViews();
    }

    private void initViews() {
        cityText = (TextView) findViewById(R.id.tv_city);
        scanGrayImage = (ImageView) findViewById(R.id.iv_scan_gray);
        cityPicker.init(getActivity(), "china_city_data.json");
        titleLayout = (LinearLayout) findViewById(R.id.ll_tittle);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        scanImage = (ImageView) findViewById(R.id.iv_scan);
        scanImage.setOnClickListener(this);
        scanGrayImage.setOnClickListener(this);
        lineView = (View) findViewById(R.id.view_line);
        // The banner lives in a separately inflated view that becomes the adapter's header, so
        // device rows start at adapter position 1.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_index_recyclerview_head, null);
        banner = (Banner) view.findViewById(R.id.banner);
        searchEdit = (EditText) findViewById(R.id.search_view);
        banner = (Banner) view.findViewById(R.id.banner);
        // Banner pages turn every 5000 ms, and images load through GlideImageLoader.
        banner.setDelayTime(5000);
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        advertRecyclerView = (RecyclerView) findViewById(R.id.rv_advert_screen);
        advertRecyclerView.setNestedScrollingEnabled(false);
        adapter = new DeviceAdapter(R.layout.index_fragment_recyclerview_screen_item, devices);
        adapter.setOnLoadMoreListener(new IndexLoadMoreListener(this), advertRecyclerView);
        adapter.addHeaderView(view);
        adapter.disableLoadMoreIfNotFullPage();
        advertRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        advertRecyclerView.setLayoutManager(layoutManager);
        // Keeps the banner header visible when the empty view shows; the empty view itself stays
        // off until isUseEmpty(true) is called.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(R.layout.index_search_empty);
        adapter.isUseEmpty(false);
        advertRecyclerView.addOnScrollListener(new IndexFragmentHelper(this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        CustomRefreshHeader header = new CustomRefreshHeader(getActivity());
        // The custom refresh header is given titleLayout as its view.
        header.setView(titleLayout);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new IndexRefreshListener(this));
        cityText.setOnClickListener(new IndexCityClickListener(this));
        searchEdit.setOnClickListener(new IndexSearchClickListener(this));
    }

    /**
     * Marks a fresh load from page 1 and requests only the city list; no banner or device request
     * is sent from this method.
     */
    private void restartLoading() {
        needReload = true;
        page = 1;
        loadCityList();
    }

    /**
     * Requests the banners for the given site; the answer goes to IndexBannerCallback.
     */
    void loadByCity(String site) {
        IndexApi.getBannersByArea(site, new IndexBannerCallback(this));
    }

    /**
     * Sends page, limit and city. selectedCity "全部" becomes an empty city filter, and any other
     * value, "" included, is sent as is; page 2 under "全部" sends page 2, limit 10, city "".
     */
    final void loadDevices() {
        deviceRequest.setPage(page);
        deviceRequest.setLimit(pageSize);
        deviceRequest.setPage(page);
        if ("全部".equals(selectedCity)) {
            deviceRequest.setCity("");
        } else {
            deviceRequest.setCity(selectedCity);
        }
        IndexApi.uploadDeviceInfo(deviceRequest, new IndexDeviceCallback(this));
    }

    /**
     * Base scroll listener: every onScrolled call, whatever dx and dy are, restyles the title bar.
     */
    public abstract class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateTitleBar();
        }
    }

    /**
     * Estimates the scrolled distance in pixels by treating every row above as tall as the first
     * visible one: position 2, height 300 and top -50 give 2 × 300 + 50 = 650. Returns 0 when that
     * view is not laid out.
     */
    public int getScrollOffset() {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstPosition);
        if (firstView != null) {
            return (firstPosition * firstView.getHeight()) - firstView.getTop();
        }
        return 0;
    }

    /**
     * Same IndexApi.getCollect call that CollectFragment uses; devId is also handed to the
     * callback together with this fragment.
     */
    void collectDevice(String devId) {
        IndexApi.getCollect(devId, new CollectStateCallback(this, devId));
    }

    /**
     * Updates only the first row whose devId matches; notifyItemChanged uses i + 1 because the
     * banner header takes adapter position 0, so data index 3 refreshes adapter position 4. devId
     * must not be null.
     */
    void updateCollectState(String devId, int collectState) {
        for (int i = 0; i < devices.size(); i++) {
            if (devId.equals(devices.get(i).getDevId())) {
                devices.get(i).setCollectState(collectState);
                adapter.notifyItemChanged(i + 1, "ttb-android");
                break;
            }
        }
    }


    /**
     * Raw-typed adapter over devices; each row shows name, price, hours, address, image, screen
     * size and a collect mark.
     */
    class DeviceAdapter extends BaseQuickAdapter {
        final IndexFragment indexFragment = IndexFragment.this;

        public DeviceAdapter(int layoutResId, @Nullable List<DeviceInfoResponseBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Items come in as Object because the adapter is raw-typed; anything other than a
            // RowsBean fails this cast.
            DeviceInfoResponseBean.DataBean.RowsBean bean = (DeviceInfoResponseBean.DataBean.RowsBean) item;
            bindItem(helper, bean);
        }

        /**
         * The price text is "￥" plus the raw price, and MoneyFormatter's text only locates the
         * decimal point: for a formatted "12.50", end is 2 and applySpan gets 20, 1 and 3, the
         * range after "￥" that holds "12". The collect icon shows only when the row is not the
         * user's own and initHttpClient() is non-empty, because the ternary covers the whole ||
         * expression.
         */
        protected void bindItem(BaseViewHolder helper, final DeviceInfoResponseBean.DataBean.RowsBean item) {

            String size = item.getSize() + "寸";
            // The content background is reset to white on every bind, so a recycled row does not
            // keep an earlier background.
            helper.getView(R.id.ll_content).setBackgroundColor(getResources().getColor(R.color.white));

            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_goods_discount_price, "￥" + item.getPrice())
                    .setText(R.id.tv_time, item.getBusinessStart() + " ~ " + item.getBusinessEnd())
                    .setText(R.id.tv_address, item.getLocation());
            String url = item.getMainImage();

            TextView textView = (TextView) helper.getView(R.id.tv_goods_discount_price);
            int end = MoneyFormatter.format(item.getPrice()).indexOf(".");
            PriceSpanUtils.applySpan(textView, 20, 1, end + 1);
            // device_default shows while the image loads.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.device_default);
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(url)
                    .into((ImageView) helper.getView(R.id.iv_icon));
            ((TextView) helper.getView(R.id.tv_screen_size)).setText(size);
            // The whole row and the fl_select area get separate listeners, both given the bean.
            helper.setOnClickListener(R.id.ll_content, new AdGoodsClickListener(this, item));
            helper.setOnClickListener(R.id.fl_select, new AdDeviceClickListener(this, item));

            // collectState 1 shows the selected collect icon; any other value shows the plain one.
            if (item.getCollectState() == 1) {
                helper.setBackgroundRes(R.id.ck_select, R.drawable.index_collect_selected);
            } else {
                helper.setBackgroundRes(R.id.ck_select, R.drawable.index_collect);
            }
            //      判断是否登录        自己发布的不显示收藏按钮
            helper.setGone(R.id.ck_select, item.isSelf()
                    ||
                    TextUtils.isEmpty(MainApplication.initSdkConfig().initHttpClient()) ? false : true);
        }
    }

    /**
     * Each click makes a JoinPoint from onClickStaticPart and wraps the fragment, the view and
     * that join point in an IndexClickClosure run through TaskDispatcher; the scan logic itself
     * sits in indexClickClosure, which handleClick calls.
     */
    @Override
    public void onClick(View v) {
        // the click runs through the click aspect with its join point
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        TaskDispatcher.getInstance().execute(new IndexClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Both scan icons share one path: the login screen when initHttpClient() is empty, then
     * isInstaller(), then the camera and location permissions.
     */
    private void indexClickClosure(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
            case R.id.iv_scan_gray:
                // Only an exactly empty string routes to login here; a null value goes on to the
                // installer check.
                if ("".equals(MainApplication.initSdkConfig().initHttpClient())) {
                    ActivityNavigator.startLoginSmsCodeActivity(getActivity());
                    return;
                }
                if (!MainApplication.initSdkConfig().isInstaller()) {
                    ToastUtils.showWarning("设备安装人员才具备扫码权限");
                    return;
                }
                // Camera for scanning plus both location permissions; the grant is handled in
                // onPermissionsGranted.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                break;
        }
    }

    /**
     * Opens the scanner only when a location city has been stored; otherwise a toast asks the user
     * to check GPS.
     */
    @Override
    protected void onPermissionsGranted(@NonNull List<String> permissions) {
        super.onPermissionsGranted(permissions);
        if (!TextUtils.isEmpty(AppConfigManager.getInstance().getString("sharedpreferences_location_city"))) {
            openScanner();
        } else {
            ToastUtils.showToast("定位失败,请检查GPS是否已打开");
        }
    }


    /**
     * Starts CaptureActivity from the host activity with request code 2, the code onActivityResult
     * reads as a scan result.
     */
    private void openScanner() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 2);   // 跳转的Action，一会返回识别的结果
    }

    /**
     * Returns early when the fragment is detached, because getResources() needs an attached
     * fragment.
     */
    final void updateTitleBar() {
        if (!isAdded()) {
            return;
        }
        if (getScrollOffset() <= DimenUtils.dpToPx(180)) {
            // Up to 180dp the title background alpha follows the offset: 90dp of 180dp gives 0.5 ×
            // 255 = 127.5, cut to 127. mutate() keeps this alpha off other users of the same
            // drawable.
            int alpha = (int) ((float) getScrollOffset() / DimenUtils.dpToPx(180) * 255);
            titleLayout.getBackground().mutate().setAlpha(alpha);
            lineView.setVisibility(View.GONE);
            // Only an offset of exactly 0 restores the white style; between that and 180dp the
            // colours and icons stay as last set.
            if (getScrollOffset() == 0) {
                searchEdit.setHintTextColor(getResources().getColor(R.color.white));
                cityText.setTextColor(getResources().getColor(R.color.white));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_search_white);
                drawable.setBounds(0, 0, DimenUtils.dpToPx(15), DimenUtils.dpToPx(15));
                searchEdit.setCompoundDrawables(drawable, null, null, null);
                searchLayout.setBackgroundResource(R.drawable.btn_corner_white_bg);
                scanImage.setVisibility(View.VISIBLE);
                scanGrayImage.setVisibility(View.GONE);
            }
        } else if (getScrollOffset() > DimenUtils.dpToPx(180)) {
            // Past 180dp the divider shows and the gray style with the gray scan icon applies.
            lineView.setVisibility(View.VISIBLE);
            searchEdit.setHintTextColor(Color.parseColor("#FF969AAB"));
            cityText.setTextColor(Color.parseColor("#FF969AAB"));
            searchLayout.setBackgroundResource(R.drawable.btn_corner_gray_bg);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_searh_gray);
            drawable.setBounds(0, 0, DimenUtils.dpToPx(15), DimenUtils.dpToPx(15));
            searchEdit.setCompoundDrawables(drawable, null, null, null);
            scanImage.setVisibility(View.GONE);
            scanGrayImage.setVisibility(View.VISIBLE);
        }
    }

    int scrollTotal = 0;
    int maxAlpha = 255;


    /**
     * The scanned serial number goes to BindPartnerActivity as "serialNum".
     */
    private void openBindPartner(String data) {
        Intent intent = new Intent(getActivity(), BindPartnerActivity.class);
        intent.putExtra("serialNum", data);
        startActivity(intent);
    }

    /**
     * City list request with an empty argument; the answer goes to CityListCallback.
     */
    private void loadCityList() {
        IndexApi.getCityList("", new CityListCallback(this));
    }

    /**
     * Asks whether to switch to the stored location city; CitySelectDialogListener receives the
     * button choice.
     */
    final void showSwitchCityDialog() {
        SimpleDialog simpleDialog = new SimpleDialog(getActivity(), "", "当前定位城市是" + AppConfigManager.getInstance().getString("sharedpreferences_location_city") + ",是否切换?",
                "暂不切换", "立即切换");
        simpleDialog.setListener(new CitySelectDialogListener(this));
        simpleDialog.show();
    }

    /**
     * Acts only when a wake-up parameter is stored: it is parsed as OpenInstallAppData and bound,
     * with the dialog flag on, if both initHttpClient() and ttbintroduce are non-empty. The stored
     * value is not removed here, so each visible resume repeats the check.
     */
    private void handleWakeUpParam() {
        // 处理是否带有拉起参数
        String appWakeUpAdData = AppConfigManager.getInstance().getString("sharedpreferences_share_wake_up_param");

        if (!TextUtils.isEmpty(appWakeUpAdData)) {
            OpenInstallAppData openInstallAppData = JsonUtils.fromJson(AppConfigManager.getInstance().getString("sharedpreferences_share_wake_up_param"), OpenInstallAppData.class);

            if (!TextUtils.isEmpty(MainApplication.initSdkConfig().initHttpClient()) && !TextUtils.isEmpty(openInstallAppData.getTtbintroduce())) {    // 有拉起参数，直接绑定
                bindShareInvite(openInstallAppData.getTtbintroduce(), openInstallAppData.getSign(), true);
            }
        }
    }

    /**
     * Synchronized on this fragment, which serialises only the sending of the request;
     * isShowDialog goes on to IndexBindCallback.
     */
    private synchronized void bindShareInvite(String sp, String sign, boolean isShowDialog) {
        UserCenterApi.bindIntroducer(sp, sign, new IndexBindCallback(this, isShowDialog));

    }

    /**
     * Resets selectedCityId, then scans all cities; the last one whose name contains selectedCity
     * and whose id is non-empty wins. Matching is by substring, so with selectedCity "" every name
     * matches and the last city with an id is chosen.
     */
    final void updateSelectedCityId() {
        selectedCityId = "";
        for (CityListResponseBean.DataBean city : cities) {
            if (city.getName().contains(selectedCity) && !TextUtils.isEmpty(city.getId())) {
                selectedCityId = "" + city.getId();
            }
        }
    }

    /**
     * True at the first city whose name contains the stored location city, false for an empty
     * list; the stored value is read again on each pass.
     */
    final boolean isLocationCityListed() {
        for (CityListResponseBean.DataBean city : cities) {
            if (city.getName().contains(AppConfigManager.getInstance().getString("sharedpreferences_location_city"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled results are ignored.
        if (resultCode == -1) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 2:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // result_type 1 is a decoded code whose parsed map supplies serialNum for
                    // BindPartnerActivity; 2 shows a failure toast; any other type does nothing.
                    if (bundle.getInt("result_type") == 1) {
                        Map<?, ?> strr = DimenUtils.parseQrResult(bundle.getString("result_string"));
                        String serialNum = (String) strr.get("serialNum");
                        openBindPartner(serialNum);

                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                // Request code 4 returns a chosen city: auto-location is turned off, the city is
                // stored and shown, and only the device list reloads from page 1; banners and the
                // city list are not requested again.
                case 4:
                    if (data != null) {
                        autoLocateEnabled = false;
                        AppConfigManager.getInstance().put("isClick", false);
                        selectedCity = data.getStringExtra("city");
                        AppConfigManager.getInstance().put("sharedpreferences_user_select_city", selectedCity);
                        cityText.setText(selectedCity);
                        page = 1;
                        needReload = true;
                        loadDevices();
                    }
                    break;
            }
        }
    }

    /**
     * Static entry that runs indexClickClosure on the given fragment with the clicked view.
     */
    static final void handleClick(IndexFragment view, View v, JoinPoint jp) {
        view.indexClickClosure(v);
    }
}
