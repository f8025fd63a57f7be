/*
 * Linear layout manager for the photo and video viewer. It allows horizontal scrolling only while
 * the activity's firstLoad flag is true, and it reads the flag on every call.
 */
package com.pelvario.ttb.admake;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class PhotoViewLayoutManager extends LinearLayoutManager {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;
    PhotoViewLayoutManager(AdMakeViewPagerPhotoAndVideoViewActivity activity,
                                  Context context, int orientation, boolean b) {
        super(context, orientation, b);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return activity.firstLoad;
    }
}
