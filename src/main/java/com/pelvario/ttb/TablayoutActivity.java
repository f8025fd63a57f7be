/*
 * Shows orders split into four tabs, each backed by a ViewPagerOrderStatusFragment that receives
 * its status under the "orderStatus" argument. createRootLayout finds the TabLayout and ViewPager
 * and adds the four tabs; initTitlebar then builds the fragments in tab order, installs the pager
 * adapter and links the tab strip to the pager. The adapter keeps each fragment added and switches
 * its visibility with show and hide transactions instead of detaching it. Clicks go through
 * TaskDispatcher's around advice.
 */
package com.pelvario.ttb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.usercenter.bean.OrderListRequestBean;
import com.pelvario.ttb.usercenter.ui.ViewPagerOrderStatusFragment;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TablayoutActivity extends ConsumerTitlebarActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    // 各标签对应的订单状态：全部""，待支付0，正在进行2，已完成3
    private String[] tabTitles = {"全部", "待支付", "正在进行", "已完成"};
    /**
     * Parallel to tabTitles: the title at index i pairs with the status at index i, so both arrays
     * must keep the same length and order.
     */
    private String[] tabStatuses = {"", "0", "2", "3"};

    private List<Fragment> fragments = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private OrderListRequestBean request;

    @Override
    protected void initViews(Bundle _savedInstanceState) {
        super.initViews(_savedInstanceState);
        setContentView(R.layout.usercenter_activity_order_list);
        createRootLayout();
        // Must follow createRootLayout, which assigns the tabLayout and viewPager that this method
        // uses.
        initTitlebar();
    }

    private void createRootLayout() {
        setTitleText("我的订单");
        tabLayout = (TabLayout) findViewById(R.id.tl_advert);
        viewPager = (ViewPager) findViewById(R.id.vp_order_status);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]).setTag(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]).setTag(tabTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]).setTag(tabTitles[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[3]).setTag(tabTitles[3]));
    }

    private void initTitlebar() {
        // Builds one fragment per title, so fragment i matches tab i; for example, i = 1 gets
        // status "0" for the awaiting-payment tab.
        for (int i = 0; i < tabTitles.length; i++) {
            ViewPagerOrderStatusFragment fragment = new ViewPagerOrderStatusFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", tabStatuses[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new OrderStatusPagerAdapter(getSupportFragmentManager()));
        // After this, tab selection and page swipes stay in sync, and tab labels follow
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class OrderStatusPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept so that instantiateItem and destroyItem can open their own show and hide
         * transactions.
         */
        FragmentManager fragmentManager;

        public OrderStatusPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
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
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns a fragment the manager already holds or asks getItem for one; showing
            // it undoes any earlier hide from destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Does not call super, so the fragment stays added and keeps its state; it is only
            // hidden, each time in its own committed transaction.
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }


    /**
     * Created once by the static block and used to build each click's join point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /** 
     * 初始化连接点标识。只在静态代码块中执行一次。 
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TablayoutActivity.java", TablayoutActivity.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.TablayoutActivity", "android.view.View", "v", "", "void"), 114);
    }

    @Override
    public void onClick(View v) {
        // Wraps this, the view and the join point in a closure and passes it to TaskDispatcher's
        // around advice.
        JoinPoint pontuation = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] thisAndAdvice = {this, v, pontuation};
        TablayoutActivityClickClosure closure = new TablayoutActivityClickClosure(thisAndAdvice);
        dispatcher.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(TablayoutActivity advice, View v, JoinPoint joinPoint) {
    }
}
