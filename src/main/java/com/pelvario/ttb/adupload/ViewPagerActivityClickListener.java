/*
 * Handles a tap in the photo/video pager activity that unregisters the activity from EventBus. The
 * tap goes through TaskDispatcher's aspect inside a ViewPagerActivityClickClosure rather than
 * acting directly.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewPagerActivityClickListener implements View.OnClickListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;

    ViewPagerActivityClickListener(AdMakeViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ViewPagerActivityClickListener listener, View view, JoinPoint joinPoint) {
        // Unregistering is the only effect, so the activity stays open after this tap.
        listener.activity.unregisterEventBus();
    }

    private static JoinPoint.StaticPart joinPointFactory;
    static {
        // Builds the static join point description of onClick once per class, and every click
        // reuses it.
        Factory factory = new Factory("AdMakeViewPagerPhotoAndVideoViewActivity.java", ViewPagerActivityClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdMakeViewPagerPhotoAndVideoViewActivity$1", "android.view.View", "view", "", "void"), 67);
    }

    @Override
    public void onClick(View view) {
        // State order is listener, view, join point, matching ViewPagerActivityClickClosure.run.
        TaskDispatcher.aspectOf().dispatch(new ViewPagerActivityClickClosure(new Object[]{this, view, Factory.makeJP(joinPointFactory, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
