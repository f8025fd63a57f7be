/*
 * Shows the order list as four tabs, each backed by a ViewPagerOrderStatusFragment given a status
 * code. onSetup always builds the tabs. setupPager, which creates the pages and links the
 * TabLayout to the ViewPager, runs only when a token exists. Clicks go through TaskDispatcher to a
 * handleClick with an empty body.
 */
package com.pelvario.ttb.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.ui.ViewPagerOrderStatusFragment;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表 Fragment
*/

public class OrderFragment extends MBaseFragment implements View.OnClickListener {

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * titles and orderStatuses are parallel arrays: index i gives both the tab title and the
     * orderStatus argument of page i. For example, index 1 pairs the second title with "7", and
     * index 0 passes an empty status.
     */
    private String[] titles = {"全部", "待播放", "播放中", "已完成"};
    private String[] orderStatuses = {"", "7", "8", "6"};
    /**
     * Page fragments in tab order. The pager adapter reads this list directly, so it must be
     * filled before the adapter is set.
     */
    private List<Fragment> fragments = new ArrayList<>();

    // AspectJ
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory owner;
        onClickJoinPoint = (owner = new org.aspectj.runtime.reflect.Factory("OrderFragment.java", OrderFragment.class)).makeSJP("method-execution", owner.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.OrderFragment", "android.view.View", "v", "", "void"), 125);
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);

        setContentView(R.layout.usercenter_activity_order_list);

        initTabs();

        String token = MainApplication.getInstance().getToken();

        // token不为空表示已登录
        if (!TextUtils.isEmpty(token)) {
           // Without a token no adapter is set, leaving the four tabs from initTabs with no pages
           // behind them.
           setupPager();
        }
    }

    /**
     * 初始化tabs
    */
    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tl_advert);
        viewPager = (ViewPager) findViewById(R.id.vp_order_status);

        // These tabs are tagged with their titles. Once setupPager runs, setupWithViewPager
        // rebuilds the tabs from the adapter's page titles.
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]).setTag((Object) titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]).setTag((Object) titles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[2]).setTag((Object) titles[2]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[3]).setTag((Object) titles[3]));

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        Bundle bundle = getArguments();
        // isClickTap defaults to true when absent. Only an explicit false resets the selection to
        // the first tab each time the fragment becomes visible.
        boolean isClickTap = bundle.getBoolean("isClickTap", true);

        if (!isClickTap) {
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * 设置viewPager
     */
    private void setupPager() {
        // The list is cleared first so that a second call does not append a second set of pages.
        fragments.clear();

        for (int i = 0; i < titles.length; i ++) {
            ViewPagerOrderStatusFragment fragment = new ViewPagerOrderStatusFragment();

            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", orderStatuses[i]);

            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        // The pages live in this fragment's child fragment manager. setupWithViewPager then keeps
        // tab and page selection in step, and the first tab is selected explicitly.
        viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).select();
    }

    @Override
    public void onClick(View v) {
        // The click is wrapped in an OrderClickClosure with this fragment, the view and a join
        // point, and handed to TaskDispatcher instead of being handled inline.
        TaskDispatcher.aspectOf().dispatch(new OrderClickClosure(new Object[] { this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
    }

    // 点击无处理
    static final void handleClick(OrderFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);

            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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

        /**
         * Each item produced by the base adapter is also shown in its own transaction, undoing the
         * hide done in destroyItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            fragmentManager.beginTransaction().show(fragment).commit();

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The base removal is not called; the page is hidden instead, so the listed fragment
            // stays attached and instantiateItem can show it again.
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }
}
