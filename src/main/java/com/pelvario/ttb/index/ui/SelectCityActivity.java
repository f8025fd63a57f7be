/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK. The
 * city list is requested on every onResume through initTitlebar and shown in a flow layout whose
 * items each get a CityAdapterItemClickListener bound to their bean. Location permission is
 * requested and the location service scheduled, and a "location_success" event updates the status
 * line and, when waitingForLocation is set, returns the located city. The retry listener, click
 * listener and list callback are separate classes holding this activity.
 */
package com.pelvario.ttb.index.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.R;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.CityListResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SelectCityActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    private TextView cityStatusView;

    @Override
    protected boolean initSwipeBack() {
        return true;
    }

    private TextView locationView;

    private NestedRecyclerView cityList;

    List<CityListResponseBean.DataBean> cityItems = new ArrayList<>();
    CityAdapter cityAdapter;
    PageStateHelper pageStateHelper;
    /**
     * Starts false; location() returns the located city only while it is true.
     */
    boolean waitingForLocation = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_city);
        createRootLayout();
        // When the permission is granted, onPermissionsGranted schedules the location service
        // again, in addition to the call in createRootLayout.
        requestPermissions(com.yanzhenjie.permission.runtime.Permission.Group.LOCATION);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because loading runs here, the city list is fetched again each time the screen comes
        // back to the foreground.
        initTitlebar();
    }

    private void createRootLayout() {
        setTitleText("地区");
        cityStatusView = (TextView) findViewById(R.id.tv_city);
        locationView = (TextView) findViewById(R.id.tv_location);
        cityList = (NestedRecyclerView) findViewById(R.id.rv_city);
        FlowLayoutManager manager = new FlowLayoutManager();
        // 10 dp spacing between city items, converted to pixels for the current screen.
        cityList.addItemDecoration(new SpaceItemDecoration(DimenUtils.dp2px(10)));
        cityList.setLayoutManager(manager);
        cityAdapter = new CityAdapter(R.layout.usercenter_recyclerview_city_item, cityItems);
        cityList.setAdapter(cityAdapter);

        // A city already stored under this setting key is shown at once; otherwise a locating
        // message stays until the event arrives.
        if (!TextUtils.isEmpty(AppConfigManager.getInstance().getString("sharedpreferences_location_city"))) {
            cityStatusView.setText("当前定位城市:" + AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
        } else {
            cityStatusView.setText("正在定位...");
        }
        ActivityNavigator.scheduleLocationService(this);

        locationView.setOnClickListener(new SelectCityClickListener(this));
        // The page state helper wraps the city list; SelectCityRetryListener receives its retry
        // action.
        pageStateHelper = PageStateHelper.attach(cityList, new SelectCityRetryListener(this));
    }

    /**
     * Runs when an event tagged "location_success" is delivered with the located city name; an
     * empty name means locating failed.
     */
    @Subscriber(tag = "location_success")
    public void location(String cityName) {

        if (!TextUtils.isEmpty(cityName)) {
            // The text comes from the stored setting, not from the cityName argument, so it shows
            // whatever that setting holds at this moment.
            cityStatusView.setText("当前定位城市:" + AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
            if (waitingForLocation) {
                returnCity(cityName);
            }
        } else {
            cityStatusView.setText("定位失败,请重新定位");
        }


    }

    /**
     * Hands the city back in a result intent and closes the screen; called from location() and,
     * through finishWithCity, from the helper classes.
     */
    void returnCity(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("city", cityName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    static void finishWithCity(SelectCityActivity activity, String cityName) {
        activity.returnCity(cityName);
    }

    @Override
    protected void onPermissionsGranted(@NonNull List<String> grantedPermissions) {
        super.onPermissionsGranted(grantedPermissions);
        ActivityNavigator.scheduleLocationService(this);
    }

    @Override
    protected void onPermissionsDenied(@NonNull List<String> deniedPermissions) {
        // Denial only defers to the base class; location is not scheduled again.
        super.onPermissionsDenied(deniedPermissions);
    }

    @Override
    public void onClick(View v) {
        // Routes through SelectCityActivityClickClosure to handleClick, whose body is empty.
        TaskDispatcher.aspectOf().aroundJoinPoint(new SelectCityActivityClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    public class CityAdapter extends BaseQuickAdapter {
        final SelectCityActivity activity = SelectCityActivity.this;

        public CityAdapter(int layoutResId, @Nullable List<CityListResponseBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Object o) {
            bindCity(helper, (CityListResponseBean.DataBean) o);
        }

        protected void bindCity(BaseViewHolder helper, final CityListResponseBean.DataBean bean) {

            helper.setText(R.id.tv_name, bean.getName());
            // A listener per bind captures this bean, so a recycled holder reports the city it
            // currently shows.
            helper.setOnClickListener(R.id.tv_name, new CityAdapterItemClickListener(this, bean));


        }

    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * 加载城市列表
     */
    final void initTitlebar() {

        // The loading state is shown before the request goes out with a SelectCityListCallback.
        pageStateHelper.showLoading();
        IndexApi.getCityList("", new SelectCityListCallback(this));

    }


    private static void initStaticParts() {
        Factory factory = new Factory("SelectCityActivity.java", SelectCityActivity.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SelectCityActivity", "android.view.View", "v", "", "void"), 148);
    }

    /**
     * Empty body: activity-level clicks have no effect after the advice.
     */
    static final void handleClick(SelectCityActivity selectCityActivity, View v, JoinPoint jp) {

    }

    static {
        initStaticParts();
    }

}
