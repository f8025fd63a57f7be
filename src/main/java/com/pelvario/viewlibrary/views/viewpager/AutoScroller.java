/*
 * Fixes the length of every scroll started through either startScroll overload to scrollDuration.
 * That is 800 ms unless setScrollDuration changes it, so the interpolator given to the constructor
 * shapes the motion but not its length.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager scroller whose page scrolls all take scrollDuration milliseconds.
 */
class AutoScroller extends Scroller {

    private int scrollDuration = 800;

    AutoScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    int getScrollDuration() {
        return scrollDuration;
    }

    void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, so even callers that compute their own duration get
        // scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
