/*
 * Hides the soft keyboard whenever the watched view is touched; returning false leaves the event
 * unconsumed, so the view still handles it normally.
 */
package com.pelvario.ttb.admake;

import android.view.MotionEvent;
import android.view.View;

import com.pelvario.utillibrary.utils.ActivityHelper;

class PhotoTouchListener implements View.OnTouchListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;

    PhotoTouchListener(AdMakeViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ActivityHelper.hideSoftInput(activity);
        return false;
    }
}
