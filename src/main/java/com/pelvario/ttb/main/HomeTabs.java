/*
 * Static tables and a factory for the four home tabs. tabTitles, normalIcons, selectedIcons and
 * the array from createTabFragments all use the same index order (home, collect, order, mine), so
 * position n in any of them refers to the same tab.
 */
package com.pelvario.ttb.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvario.ttb.R;

public class HomeTabs {
    /**
     * 首页 收藏 订单 我的
     */
    public static final String[] tabTitles = new String[]{"首页", "收藏", "订单", "我的"};
    /**
     * Icons for tabs that are not selected; createTabView starts each view it creates with one of
     * these.
     */
    public static final int[] normalIcons = {R.drawable.index_normal, R.drawable.icon_collect_unselect, R.drawable.icon_order_unselect, R.drawable.user_normal};
    public static final int[] selectedIcons = {R.drawable.index_selected, R.drawable.icon_collect_selected, R.drawable.icon_order_selected, R.drawable.user_selected};

    /**
     * 创建主页面的Fragment
     */
    public static Fragment[] createTabFragments() {
        // Builds new fragments on each call, in the tab order above; the array length of 4 must
        // match the title and icon arrays.
        Fragment[] fragments = new Fragment[4];
        fragments[0] = IndexFragment.newInstance();
        fragments[1] = CollectFragment.newInstance();
        fragments[2] = OrderFragment.newInstance();
        fragments[3] = MineFragment.newInstance();
        return fragments;
    }

    /**
     * TabView的创建
     */
    public static View createTabView(Context context, int position) {
        // Inflated with a null parent, so the root layout params of the layout are not applied. A
        // position outside 0 to 3 throws ArrayIndexOutOfBoundsException at the icon lookup.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ((ImageView) view.findViewById(R.id.tab_content_image)).setImageResource(normalIcons[position]);
        ((TextView) view.findViewById(R.id.tab_content_text)).setText(tabTitles[position]);
        return view;
    }
}
