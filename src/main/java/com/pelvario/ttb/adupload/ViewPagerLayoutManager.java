/*
 * Lays out pager pages in a line but allows horizontal scrolling only while the activity's
 * initialLoad flag is true.
 */
package com.pelvario.ttb.adupload;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class ViewPagerLayoutManager extends LinearLayoutManager {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;

    ViewPagerLayoutManager(AdMakeViewPagerPhotoAndVideoViewActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Read on each scroll check, so flipping initialLoad takes effect at once without
        // rebuilding the manager.
        return activity.initialLoad;
    }
}
