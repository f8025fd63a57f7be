/*
 * Closes the activity that owns a photo/video adapter when a view is clicked. onClick does not act
 * directly. It builds a join point from the static part prepared in the static initializer and
 * wraps the listener, view and join point in a CloseClickClosure. It then passes the linked join
 * point to TaskDispatcher. The finish call happens in closeActivity, and only once that closure
 * runs.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter adapterItem;

    CloseClickListener(AdMakeViewPagerPhotoAndVideoViewActivity.PhotoVideoAdapter adapter) {
        this.adapterItem = adapter;
    }

    @Override
    public void onClick(View v) {
        //织入的切点，交给TaskDispatcher执行
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        TaskDispatcher.getInstance().dispatch(new CloseClickClosure(
                new Object[]
                        {
                                this, v, joinPoint
                        }).linkClosureAndJoinPoint(69648));
    }

    /**
     * 执行动作
     * @param v
     */
    static final void closeActivity(CloseClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapterItem.activity.finish();
    }

    /**
     * Stays null until the static block calls initJoinPoints at class initialization, so it is set
     * before any onClick reads it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AdMakeViewPagerPhotoAndVideoViewActivity.java", CloseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.admake.AdMakeViewPagerPhotoAndVideoViewActivity$ViewPhotoVideoAdapter$3", "android.view.View", "view", "", "void"), 238);
    }

    static {
        initJoinPoints();
    }
}
