/*
 * Lists devices under two tabs, venues and members, and reloads the list for the current tab on
 * every resume. Tab 0 loads through getDeviceList and any other tab through getOwnedDeviceList;
 * both show loadingHelper's loading state and pass results to callbacks built with this activity.
 * The adapter is built over deviceList, and currentTab decides both which request runs and whether
 * rows show their audit status. Clicks on this activity as a listener go through onClick into the
 * TaskDispatcher aspect, with the activity, the view and the join point, which is what handleClick
 * takes.
 */
package com.pelvario.ttb.usercenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SegmentTabLayout;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.DeviceListResponseBean;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.ttb.util.ViewUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list for user owner or provider
 */
public class UserDeviceListActivity extends ConsumerActivity implements View.OnClickListener {
    /**
     * Static join point descriptor for onClick, set once by initStaticParts when the class is
     * initialised.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private RecyclerView recyclerView;
    private View decorView;
    /**
     * The adapter is created over this list, so its rows reflect this list's contents.
     */
    List<DeviceListResponseBean.DataBean> deviceList = new ArrayList<>();
    SegmentTabLayout tabLayout;
    private FrameLayout backLayout;
    /**
     * Titles for tab indexes 0 and 1; index 0 selects the device list request in onResume.
     */
    private String[] tabTitles = new String[]{ "场地", "会员" };
    BaseQuickAdapter adapter;
    PageStateHelper loadingHelper;

    /**
     * Index of the selected tab. onResume restores it into tabLayout and chooses the request from
     * it, and bindDevice reads it for each row.
     */
    int currentTab = 0;

    static {
        initStaticParts();
    }

    /**
     * Prepare the join point metadata used by the click aspect
     */
    private static void initStaticParts() {
        // The factory names this file and class, so the static part describes
        // UserDeviceListActivity.onClick(View) returning void.
        Factory factory = new Factory("UserDeviceListActivity.java", UserDeviceListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.UserDeviceListActivity", "android.view.View",
                        "view", "", "void"), 261);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_device_list);
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reselecting the stored tab keeps the tab bar matching currentTab after a return to this
        // screen; 0 then loads the device list and any other value loads the owned list.
        tabLayout.setCurrentTab(currentTab);
        if (currentTab == 0){
            loadDeviceList();
        } else {
            loadOwnedDeviceList();
        }
    }

    /**
     * bind all views
     */
    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_device_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter(R.layout.usercenter_recyclerview_device_item, deviceList);
        // The adapter is bound to its RecyclerView before the empty view is set from a layout id,
        // and isUseEmpty(false) keeps that empty view hidden until it is enabled.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.common_data_empty);
        adapter.isUseEmpty(false);
        recyclerView.setAdapter(adapter);
        // loadingHelper wraps the RecyclerView, and both load methods dereference it, so bindViews
        // must run before any load.
        loadingHelper = PageStateHelper.attach(recyclerView, new UserDeviceListTask(this));
        decorView = getWindow().getDecorView();
        tabLayout = ((SegmentTabLayout) ViewUtils.findView(decorView, R.id.tl_1));
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new UserDeviceTabListener(this));
        backLayout = (FrameLayout) findViewById(R.id.app_titlebar_back_view);
        backLayout.setOnClickListener(new UserDeviceFinishClickListener(this));
    }

    /**
     * Load the device list of the first tab
     */
    final void loadDeviceList() {
        // Shows the list loading state, then requests the devices for tab 0.
        loadingHelper.showLoading();
        UserCenterApi.getDeviceList(new UserDeviceListCallback(this));
    }

    final void loadOwnedDeviceList(){
        // Shows the list loading state, then requests the owned devices used by the other tab.
        loadingHelper.showLoading();
        UserCenterApi.getOwnedDeviceList(new UserDeviceListLoadCallback(this));
    }

    /**
     * Logging out clears the token to an empty string, opens the main screen at position 2 and
     * finishes this page; other view ids are ignored.
     */
    static final void handleClick(UserDeviceListActivity userDeviceListActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_login_out:
                MainApplication.getInstance().setToken("");
                ActivityNavigator.startMainActivityAtPosition(userDeviceListActivity, 2);
                userDeviceListActivity.finish();
                break;
        }
    }

    /**
     * Route the click through the click aspect
     */
    @Override
    public void onClick(View view) {
        // The join point records this activity as both this and target, with the clicked view as
        // its single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this, view, joinPoint};
        dispatcher.aroundClick(new UserDeviceListFinishClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * The device data list adapter
     */
    class DeviceListAdapter extends BaseQuickAdapter<DeviceListResponseBean.DataBean, BaseViewHolder> {
        final UserDeviceListActivity activity = UserDeviceListActivity.this;
        public DeviceListAdapter(int layoutResId, @Nullable List<DeviceListResponseBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceListResponseBean.DataBean item) {
            // Binding is delegated to bindDevice, so it can be overridden separately from convert.
            bindDevice(helper, item);
        }

        /**
         * Bind data to views
         */
        protected void bindDevice(BaseViewHolder helper, DeviceListResponseBean.DataBean bean) {
            // An empty or null main image falls back to the bundled default device drawable.
            if (!TextUtils.isEmpty(bean.getMainImage())) {
                Glide.with(UserDeviceListActivity.this).load(bean.getMainImage()).into(((ImageView) helper.getView(R.id.iv_icon)));
            } else {
                Glide.with(UserDeviceListActivity.this).load(Integer.valueOf(R.drawable.device_default)).into(((ImageView) helper.getView(R.id.iv_icon)));
            }
            // A blank name shows 新设备 and a blank location shows 编辑; a non-blank location is
            // trimmed before display.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(bean.getName()) ? "新设备" : bean.getName())
                    .setText(R.id.tv_address, TextUtils.isEmpty(bean.getLocation()) ? "编辑" : bean.getLocation().trim());
            //0待审 1通过 2驳回
            if (bean.getAuditState() == 0) {
                helper.setText(R.id.tv_status, "审核中");
            } else if (bean.getAuditState() == 2) {
                helper.setText(R.id.tv_status, "未通过");
            } else {
                helper.setVisible(R.id.tv_status, false);
            }
            // This overrides the visibility set above. On tab 0 the status shows for every state
            // except 1, so a pending row shows 审核中 and an approved row shows nothing. On any other
            // tab the status is always hidden.
            if (currentTab == 0) {
                helper.setVisible(R.id.tv_status, bean.getAuditState() != 1);
            } else {
                helper.setVisible(R.id.tv_status, false);
            }
            // An empty size hides both the time row and the size label; otherwise the size reads
            // like 55寸 and both are shown.
            if (TextUtils.isEmpty(bean.getSize())) {
                helper.setVisible(R.id.ll_time, false);
                helper.setVisible(R.id.tv_screen_size, false);
            } else {
                helper.setText(R.id.tv_screen_size, bean.getSize() + "寸");
                helper.setVisible(R.id.ll_time, true);
                helper.setVisible(R.id.tv_screen_size, true);
            }
            // Business hours are joined as start ~ end from the two raw values.
            helper.setText(R.id.tv_time, bean.getBusinessStart() + " ~ " + bean.getBusinessEnd());
            // The edit listener receives the adapter and this row's bean, so each row opens the
            // editor for its own device.
            helper.setOnClickListener(R.id.ll_content, new DeviceEditClickListener(this, bean));
        }
    }

}
