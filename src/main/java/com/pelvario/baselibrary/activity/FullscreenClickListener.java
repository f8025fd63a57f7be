/*
 * Handles a click from the photo/video adapter by building an AspectJ join point and passing a
 * linked FullscreenClickClosure to ClickAspect.aroundClick. The closure's run calls
 * onFullscreenClickAdvice, which asks the activity's currentVideoPlayer to start window
 * fullscreen. The listener reaches the activity through the adapter's activity field. The join
 * point's static part is created once, in the static initializer, when the class loads.
 */
package com.pelvario.baselibrary.activity;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FullscreenClickListener implements View.OnClickListener {

    final ViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter adapter;

    FullscreenClickListener(ViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The state order {this, v, joinPoint} must match the casts in FullscreenClickClosure.run.
        aspect.aroundClick(new FullscreenClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ViewPagerPhotoAndVideoViewActivity.java", FullscreenClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity$ViewPhotoVideoAdapter$1",
                        "android.view.View", "v", "",
                        "void"), 178);
    }


    static final void onFullscreenClickAdvice(FullscreenClickListener clickListener, View view, JoinPoint joinPoint) {
        // currentVideoPlayer is read at click time, so the activity must have set it before this
        // runs, or the call throws NullPointerException.
        clickListener.adapter.activity.currentVideoPlayer.startWindowFullscreen(clickListener.adapter.activity, false, true);
    }
}
