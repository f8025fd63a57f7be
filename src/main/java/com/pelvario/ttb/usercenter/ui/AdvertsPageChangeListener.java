/*
 * When the pager settles on a page, passes AdvertsListActivity's flags to its fragments. The
 * selected fragment gets isSelectable as its edit mode, and the fragment at the pager's current
 * item gets isFromAdvertSet as its checkbox flag. The scroll callbacks are empty.
 */
package com.pelvario.ttb.usercenter.ui;

import android.support.v4.view.ViewPager;

/**
 * Pager 选择监听
 */
class AdvertsPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Activity
     */
    final AdvertsListActivity activity;

    AdvertsPageChangeListener(AdvertsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /***
     * 页面选择
     */
    @Override
    public void onPageSelected(int position) {
        // Assumes activity.fragments holds an AdvertAuditStatusFragment for every page index.
        AdvertAuditStatusFragment statusFragment = (AdvertAuditStatusFragment) activity.fragments.get(position);
        statusFragment.setEditMode(activity.isSelectable);
        AdvertAuditStatusFragment curfragment = (AdvertAuditStatusFragment) activity.fragments.get(activity.viewPager.getCurrentItem());
        curfragment.setShowCheckbox(activity.isFromAdvertSet);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
