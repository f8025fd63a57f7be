/*
 * Hides the soft keyboard whenever the view is touched and returns false, so the touch still
 * reaches the view's normal handling such as scrolling and clicks.
 */
package com.pelvario.ttb.adupload;

import android.view.MotionEvent;
import android.view.View;

import com.pelvario.utillibrary.utils.KeyboardUtils;

class ViewPagerTouchListener implements View.OnTouchListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;

    ViewPagerTouchListener(AdMakeViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideSoftInput(activity);
        return false;
    }
}
