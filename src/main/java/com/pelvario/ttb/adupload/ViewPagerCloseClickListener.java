/*
 * Handles the close tap on a pager page by finishing the pager activity. onClick does not finish
 * it directly: it wraps itself, the view and a join point in a ViewPagerCloseClickClosure for
 * TaskDispatcher's aspect to run.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewPagerCloseClickListener implements View.OnClickListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity.ViewPhotoVideoAdapter adapter;

    ViewPagerCloseClickListener(AdMakeViewPagerPhotoAndVideoViewActivity.ViewPhotoVideoAdapter adapter) {
        this.adapter = adapter;
    }

    static final void handleClick(ViewPagerCloseClickListener listener, View view, JoinPoint joinPoint) {
        // Reaches the activity through the adapter, so the adapter must keep its activity
        // reference set.
        listener.adapter.activity.finish();
    }

    private static JoinPoint.StaticPart joinPointFactory;
    static {
        // Builds the static join point description of onClick once per class, and every click
        // reuses it.
        Factory factory = new Factory("AdMakeViewPagerPhotoAndVideoViewActivity.java", ViewPagerCloseClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdMakeViewPagerPhotoAndVideoViewActivity$ViewPhotoVideoAdapter$3", "android.view.View", "view", "", "void"), 231);
    }

    @Override
    public void onClick(View view) {
        // State order is listener, view, join point, matching ViewPagerCloseClickClosure.run.
        TaskDispatcher.aspectOf().dispatch(new ViewPagerCloseClickClosure(new Object[]{this, view, Factory.makeJP(joinPointFactory, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
