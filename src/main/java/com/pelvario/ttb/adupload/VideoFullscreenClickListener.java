/*
 * Handles taps that switch the pager activity's video player to full screen. onClick wraps itself,
 * the view and a join point in a VideoFullscreenClickClosure and hands it to TaskDispatcher's
 * aspect. The aspect decides when handleClick runs, and handleClick performs the switch.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoFullscreenClickListener implements View.OnClickListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity.ViewPhotoVideoAdapter adapter;

    VideoFullscreenClickListener(AdMakeViewPagerPhotoAndVideoViewActivity.ViewPhotoVideoAdapter adapter) {
        this.adapter = adapter;
    }

    static final void handleClick(VideoFullscreenClickListener listener, View view, JoinPoint joinPoint) {
        // Reaches the player through the adapter's activity, so the adapter must keep its activity
        // reference set.
        listener.adapter.activity.videoPlayer.startWindowFullscreen(listener.adapter.activity, false, true);
    }

    private static JoinPoint.StaticPart joinPointFactory;
    static {
        // Builds the static join point description of onClick once per class, and every click
        // reuses it.
        Factory factory = new Factory("AdMakeViewPagerPhotoAndVideoViewActivity.java", VideoFullscreenClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdMakeViewPagerPhotoAndVideoViewActivity$ViewPhotoVideoAdapter$1", "android.view.View", "v", "", "void"), 188);
    }

    @Override
    public void onClick(View view) {
        // State order is listener, view, join point, matching VideoFullscreenClickClosure.run.
        TaskDispatcher.aspectOf().dispatch(new VideoFullscreenClickClosure(new Object[]{this, view, Factory.makeJP(joinPointFactory, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
