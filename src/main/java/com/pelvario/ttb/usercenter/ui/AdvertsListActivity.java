/*
 * Hosts the advert gallery as tabs over a non-swipeable ViewPager of AdvertAuditStatusFragment
 * pages. initViews(Bundle) sets the layout, then the private initViews sets the default title bar
 * and finds the views, and only after that initTitlebar builds the fragment list from the
 * "isFromAdvertSet" extra. In picking mode one fragment with status "1" is made, the tabs are
 * hidden and the right button becomes a confirm action; otherwise one fragment per title is made
 * with an empty status. createRootLayout shows a bottom sheet with upload and make options. Clicks
 * become an AspectJ join point that TaskDispatcher runs through a closure.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdvertsListActivity extends ConsumerTitlebarActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private TabLayout tabLayout;


    NoScrollViewPager viewPager;

    /**
     * titles supplies both the tab labels through getPageTitle and the fragment count in the
     * normal branch; getPageTitle indexes it by position, so there must never be more fragments
     * than titles.
     */
    private String[] titles = new String[]{"已审核"}; //页面顶部栏目标题
    private String[] orderStatuses = new String[]{"1"}; //为对应接口参数


    List<Fragment> fragments = new ArrayList<>();
    boolean isSelectable = false;
    boolean isFromAdvertSet = false;

    static {
        initJoinPoints();
    }

    //onClick的切点信息
    private static void initJoinPoints() {
        // The static join-point part is built once when the class loads, and onClick reuses it for
        // every click.
        Factory factory = new Factory("AdvertsListActivity.java", AdvertsListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertsListActivity", "android.view.View", "v", "", "void"), 244);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_advert_list);
        initViews();
        // This must follow initViews() because it uses tabLayout and viewPager, which are only
        // found there.
        initTitlebar();
    }
//为adapter  设置对应的信息
    private void initTitlebar() {

        // A missing extra defaults to false, which selects the normal gallery branch.
        isFromAdvertSet = getIntent().getBooleanExtra("isFromAdvertSet", false);

        //创建fragemnt
        if (isFromAdvertSet) {
            AdvertAuditStatusFragment fragment = new AdvertAuditStatusFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", "1");
            bundle.putBoolean("isFromAdvertSet", isFromAdvertSet);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            // Picking mode replaces the title and right button that initViews set, and hides the
            // tabs since there is only one page.
            tabLayout.setVisibility(View.GONE);
            setRightText("");
            setTitle("选择广告");
            setRightText("确定");
            setRightClickListener(new AdvertConfirmClickListener(this));
        } else {
            for (int i = 0; i < titles.length; i++) {
                AdvertAuditStatusFragment fragment = new AdvertAuditStatusFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromAdvertSet", isFromAdvertSet);
                // Normal pages get an empty status, unlike the "1" used when picking.
                bundle.putString("orderStatus", "");
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // The adapter is set before setupWithViewPager so the tabs are created from the adapter's
        // page titles.
        viewPager.setAdapter(new AdvertPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setNoScroll(true);
        ((AdvertAuditStatusFragment)fragments.get(viewPager.getCurrentItem())).setShowCheckbox(isFromAdvertSet);
    }
//初始化标题栏与视图
    private void initViews() {
        setTitle("广告图库");
        setRightText("添加");
        setRightTextColor(R.color.blue);

        setRightClickListener(new AdvertsRefreshClickListener(this));

        tabLayout = (TabLayout) findViewById(R.id.tl_advert);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_advert_audit);
        viewPager.addOnPageChangeListener(new AdvertsPageChangeListener(this));

    }

    public void createRootLayout() {
        // The same dialog is passed to both item listeners together with the activity.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        //底部弹出的Dialog的内容项
        View view = LayoutInflater.from(this).inflate(R.layout.ad_sheet_dialog, null);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout ll_ad_upload = (LinearLayout) view.findViewById(R.id.ll_ad_upload);
        LinearLayout ll_ad_make = (LinearLayout) view.findViewById(R.id.ll_ad_make);

        ll_ad_upload.setOnClickListener(new AdvertsAddClickListener(this, dialog));

        ll_ad_make.setOnClickListener(new AdvertsPermissionClickListener(this, dialog));

        dialog.setContentView(view);
        dialog.show();

    }

    //根据授权情况回调
    @Override
    protected void onPermissionsGranted(@NonNull List<String> requestCode) {
        super.onPermissionsGranted(requestCode);

        // AdMakeActivity is opened for any grant delivered to this callback, whatever permissions
        // are listed.
        Intent intent = new Intent(this, AdMakeActivity.class);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // The runtime join point pairs the static part with this activity as target and the
        // clicked view as argument; args are ordered {activity, view, joinPoint} to match
        // handleClick's parameters.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        dispatcher.dispatch(new AdvertsListClickClosure(args).linkClosureAndJoinPoint(69648));

    }
    static final void handleClick(AdvertsListActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    //ViewPager的Fragment适配器
    private class AdvertPagerAdapter extends FragmentPagerAdapter {
        /**
         * The manager is kept so instantiateItem and destroyItem can run their own show and hide
         * transactions.
         */
        FragmentManager fragmentManager;

        public AdvertPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are the pre-built fragments from the list, so the same instances are returned
            // each time.
            Fragment fragment = fragments.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super attaches or reuses the fragment; the extra transaction shows it again if
            // destroyItem hid it earlier.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called here, so the fragment is hidden instead of detached and keeps
            // its view and state until instantiateItem shows it again.
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }


}
