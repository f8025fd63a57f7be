/*
 * Switches the viewer activity's current video player to fullscreen when the fullscreen control is
 * clicked. onClick only builds a join point from the static part set up in the static block and
 * wraps listener, view and join point in a FullscreenClickClosure. It then dispatches the linked
 * join point through TaskDispatcher. pVideoPlayer does the work when that closure runs.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoVideoFullscreenClickListener implements View.OnClickListener {
    /**
     * This field holds the adapter; the activity is reached one level further in, as
     * listener.activity.activity.
     */
    final AdMakeViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter activity;

    PhotoVideoFullscreenClickListener(AdMakeViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //织入的切点，交给TaskDispatcher执行
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        TaskDispatcher.getInstance().dispatch(new FullscreenClickClosure(
                new Object[]
                        {
                                this, v, joinPoint
                        }).linkClosureAndJoinPoint(69648));
    }

    /**
     * 执行动作
     * @param v
     */
    static final void pVideoPlayer(PhotoVideoFullscreenClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.activity.currentVideoPlayer.startWindowFullscreen(listener.activity.activity, false, true);
    }

    private static JoinPoint.StaticPart joinPointStatic = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AdMakeViewPagerPhotoAndVideoViewActivity.java", PhotoVideoFullscreenClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.admake.AdMakeViewPagerPhotoAndVideoViewActivity$ViewPhotoVideoAdapter$1", "android.view.View", "v", "", "void"), 195);
    }

    static {
        initJoinPoints();
    }
}
