/*
 * Lists the user's orders in four tabs, each a ViewPagerOrderStatusFragment filtered by an order
 * status string. initTitlebar builds one fragment per entry of the parallel tabTitles and
 * tabStatuses arrays, binds them through OrderStatusPagerAdapter, and selects the tab from the
 * "position" extra. The pager adapter shows fragments as they are instantiated and hides them
 * instead of destroying them. When opened with "isFromPay" true, leaving by the titlebar or the
 * back key also starts the main activity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvario.baselibrary.activity.ConsumerTitlebarActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends ConsumerTitlebarActivity implements View.OnClickListener {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index-aligned with tabStatuses; entry i titles the tab whose fragment filters by status i.
     */
    private String[] tabTitles = new String[]{"全部", "待支付", "正在进行", "已完成"};
    // 每个标签页对应的订单状态筛选值
    private String[] tabStatuses = new String[]{"", "0", "1,2,3", "6"};
    private List<Fragment> fragments = new ArrayList<>();
    private boolean fromPay = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.usercenter_activity_order_list);
        createRootLayout();
        initTitlebar();
    }

    private void createRootLayout() {
        setTitle("我的订单");
        tabLayout = (TabLayout) findViewById(R.id.tl_advert);
        viewPager = (ViewPager) findViewById(R.id.vp_order_status);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]).setTag(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]).setTag(tabTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]).setTag(tabTitles[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[3]).setTag(tabTitles[3]));
    }

    private void initTitlebar() {
        Intent intent = getIntent();
        // Must be 0 to 3; any other value makes getTabAt return null and the select call fail.
        int position = intent.getIntExtra("position", 0);
        fromPay = getIntent().getBooleanExtra("isFromPay", false);
        // One fragment per title, each given its status under the "orderStatus" argument key.
        for (int i = 0; i < tabTitles.length; i++) {
            ViewPagerOrderStatusFragment fragment = new ViewPagerOrderStatusFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", tabStatuses[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new OrderStatusPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so tabTitles
        // supplies the visible titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onTitlebarBack() {
        super.onTitlebarBack();
        // Only an order list opened from payment sends the user on to the main activity; the base
        // back handling still runs first.
        if (fromPay) {
            ActivityNavigator.startMainActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With fromPay, the main activity starts and this page finishes; super.onKeyDown still
            // runs afterward either way.
            if (fromPay) {
                ActivityNavigator.startMainActivity(this);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class OrderStatusPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept for the show and hide transactions below.
         */
        FragmentManager fragmentManager;


        public OrderStatusPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for each position rather than creating a new fragment.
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
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // A fragment hidden by destroyItem is shown again when its page comes back.
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides instead of calling super, so a page leaving the ViewPager's default one-page
            // offscreen range, such as tab 0 when tab 3 is selected, stays in the manager and is
            // only hidden.
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

}
