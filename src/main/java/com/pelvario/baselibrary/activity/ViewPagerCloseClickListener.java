/*
 * Wraps a click in ViewPagerPhotoAndVideoViewActivity in an AspectJ join point and passes a linked
 * ViewPagerCloseClickClosure to ClickAspect.aroundClick. The closure's run calls
 * onCloseClickAdvice, which only calls the activity's showDeleteDialog. The join point's static
 * part is built once, in the static initializer, when the class loads.
 */
package com.pelvario.baselibrary.activity;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewPagerCloseClickListener implements View.OnClickListener {

    final ViewPagerPhotoAndVideoViewActivity activity;

    ViewPagerCloseClickListener(ViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The state order {this, view, joinPoint} must match the casts in
        // ViewPagerCloseClickClosure.run.
        aspect.aroundClick(new ViewPagerCloseClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ViewPagerPhotoAndVideoViewActivity.java", ViewPagerCloseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity$1", "android.view.View", "view", "", "void"), 65);
    }


    static final void onCloseClickAdvice(ViewPagerCloseClickListener clickListener, View view, JoinPoint joinPoint) {

        // The view and join point are not used; only the listener's activity is needed.
        clickListener.activity.showDeleteDialog();
    }
}
