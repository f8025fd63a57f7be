/*
 * Wraps a click in ViewPagerPhotoViewActivity in an AspectJ join point and passes a linked
 * ViewPagerPhotoCloseClickClosure to ClickAspect.aroundClick. The closure's run calls
 * onCloseClickAdvice, which opens the activity's delete dialog. The join point's static part is
 * created once, in the static initializer, when the class loads.
 */
package com.pelvario.baselibrary.activity;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewPagerPhotoCloseClickListener implements View.OnClickListener {

    final ViewPagerPhotoViewActivity activity;

    ViewPagerPhotoCloseClickListener(ViewPagerPhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The state order {this, view, joinPoint} must match the casts in
        // ViewPagerPhotoCloseClickClosure.run.
        aspect.aroundClick(new ViewPagerPhotoCloseClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ViewPagerPhotoViewActivity.java", ViewPagerPhotoCloseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.baselibrary.activity.ViewPagerPhotoViewActivity$1", "android.view.View", "view", "", "void"), 57);
    }


    static final void onCloseClickAdvice(ViewPagerPhotoCloseClickListener clickListener, View view, JoinPoint joinPoint) {

        // The view and join point are not used; the delete dialog acts on the activity's
        // currentPosition.
        clickListener.activity.showDeleteDialog();
    }
}
