/*
 * Cycles the view through drawable resource ids by reposting itself on the view's queue every 100
 * ms. setBitmapResoursID supplies the ids and resets the position. start begins playback.
 */
package com.pelvario.ttb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows the given drawable frames one after another in a loop, until it is
 * detached from the window.
 */
public class FrameAnimation extends ImageView implements Runnable {
    private static final long FRAME_MILLIS = 100;
    private int[] frames;
    private int index;

    public FrameAnimation(Context context) {
        super(context);
    }

    public FrameAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapResoursID(int[] frames) {
        this.frames = frames;
        index = 0;
    }

    public void start() {
        // Dropping any pending run first stops repeated start calls from stacking two loops that
        // would advance frames twice as fast.
        removeCallbacks(this);
        if (frames != null && frames.length > 0) {
            post(this);
        }
    }

    @Override
    public void run() {
        setImageResource(frames[index]);
        // Wraps back to frame 0: with 3 frames, index runs 0, 1, 2, 0, 1.
        index = (index + 1) % frames.length;
        postDelayed(this, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
