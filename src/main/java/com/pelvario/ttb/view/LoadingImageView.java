/*
 * Loading indicator that inflates its layout, hands its frame-animation view four drawable frames
 * and starts playback as soon as it is constructed.
 */
package com.pelvario.ttb.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvario.ttb.R;

public class LoadingImageView extends LinearLayout {

    FrameAnimation frameAnimation;
    int[] frameResources = {R.drawable.loading_01, R.drawable.loading_02, R.drawable.loading_03, R.drawable.loading_04};

    public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.loading, this);
        // The inflated layout must hold a FrameAnimation with id iv_loading, or this cast fails.
        frameAnimation = (FrameAnimation) findViewById(R.id.iv_loading);
        frameAnimation.setBitmapResoursID(frameResources);
        // Playback starts in the constructor, so the caller does not need to start it.
        frameAnimation.start();
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
