package com.pelvario.ttb.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.baselibrary.fragment.LazyFragment;
import com.pelvario.ttb.R;
import com.pelvario.ttb.checkupdate.OkGoUpdateHttpUtil;
import com.pelvario.ttb.common.CommonApi;
import com.pelvario.ttb.common.ConfigResponseBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.TimeUtil;
import com.pelvario.viewlibrary.views.NoScrollViewPager;
import com.tencent.android.tpush.XGPushManager;
import com.yanzhenjie.permission.AndPermission;

/**
 * The shell: four tabs (HomeTabs) over a pager that does not swipe. The "position" extra picks the
 * tab, also when a later Intent reaches this single-task screen.
 */
public class MainActivity extends ConsumerActivity {

    public TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private Fragment[] fragments;

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = (TabLayout) findViewById(R.id.tl_main);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_main);
        viewPager.setNoScroll(true);

        fragments = HomeTabs.createTabFragments();
        // OrderFragment reads its arguments whenever it shows.
        for (Fragment fragment : fragments) {
            fragment.setArguments(new Bundle());
        }
        // The mine tab sets up at once: it hears the login event and loads the balance before it is shown.
        fragments[3].getArguments().putBoolean(LazyFragment.INTENT_LAZY_LOAD, false);
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        for (int i = 0; i < fragments.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(HomeTabs.createTabView(this, i)), false);
        }
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));

        XGPushManager.registerPush(this, new XGPushRegisterCallback(this));
        AndPermission.with(this).notification().permission()
                .onGranted(new PermissionAllowCallback(this))
                .onDenied(new PermissionDenyCallback(this))
                .start();
        CommonApi.getList(new ConfigCallback(this));
        // CheckUpdateCallback marks the day once the prompt has been shown.
        if (!AppConfigManager.getInstance().getBoolean(TimeUtil.getCurrentDate())) {
            OkGoUpdateHttpUtil.checkUpdate(this, new UpdateErrorListener(this), new UpdateCancelListener(this),
                    new CheckUpdateCallback(this));
        }
    }

    @Override
    protected void initData(Bundle activityBundle) {
        super.initData(activityBundle);
        int position = activityBundle.getInt("position", 0);
        // A tab opened by position, not by a click, starts the orders on their first page.
        fragments[2].getArguments().putBoolean("isClickTap", !activityBundle.containsKey("position"));
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab.isSelected()) {
            showFragment(position);
        } else {
            tab.select();
        }
    }

    void showFragment(int position) {
        viewPager.setCurrentItem(position, false);
    }

    String getConfigValue(String key, ConfigResponseBean bean) {
        if (bean.getData() != null) {
            for (ConfigResponseBean.DataBean item : bean.getData()) {
                if (key.equals(item.getKey())) {
                    return item.getValue();
                }
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home tab starts the QR scan (2) and the city list (4) through this activity, the mine tab its scan to bind (3).
        if (requestCode == 2 || requestCode == 4) {
            fragments[0].onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 3) {
            fragments[3].onActivityResult(requestCode, resultCode, data);
        }
    }
}
