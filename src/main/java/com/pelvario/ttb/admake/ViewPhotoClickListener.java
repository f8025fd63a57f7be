/*
 * Sends a click in the photo and video viewer through a join point and TaskDispatcher before
 * acting. onClick wraps listener, view and join point in a ViewPhotoClickAspect, whose run method
 * calls handleClick.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete button of the media viewer: the activity's unregisterEventBus shows the delete
 * confirmation.
 */
class ViewPhotoClickListener implements View.OnClickListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;
    ViewPhotoClickListener(AdMakeViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The view and join point are unused; the click only calls the activity's unregisterEventBus.
     */
    static final void handleClick(ViewPhotoClickListener listener, View view, JoinPoint point) {
        listener.activity.unregisterEventBus();
    }

    private static JoinPoint.StaticPart staticPart;
    // Static join point part for onClick
    static {
        // Created once when the class loads and shared by every onClick. It names onClick with one
        // View parameter and a void return.
        Factory factory = new Factory("AdMakeViewPagerPhotoAndVideoViewActivity.java", ViewPhotoClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.pelvario.ttb.admake.AdMakeViewPagerPhotoAndVideoViewActivity$1",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                74);
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new join point, with this listener as both this and target and the
        // clicked view as its argument.
        final JoinPoint joinPoint =
                Factory.makeJP(staticPart, this, this, v);
        TaskDispatcher.getInstance().dispatch(new ViewPhotoClickAspect(new Object[]{
                this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
