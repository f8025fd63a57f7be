/*
 * Keeps the activity's currentPosition in step with the selected ViewPager page and rewrites the
 * indicator as one-based "position/total". The scroll callbacks are empty.
 */
package com.pelvario.baselibrary.activity;

import android.support.v4.view.ViewPager;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {

    final ViewPagerPhotoViewActivity activity;

    PageIndicatorListener(ViewPagerPhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // DeletePhotoDialogListener later removes the item at currentPosition, so this value must
        // track the visible page. For example, page 0 of four images shows "1/4".
        activity.currentPosition = position;
        activity.indicatorText.setText(position + 1 + "/" + activity.imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
