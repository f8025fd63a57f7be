/*
 * Resets the image rotation when the reset control is tapped. onClick builds a join point from the
 * static description made once at class load, wraps the listener, view and join point in a
 * ResetRotationClickClosure and passes it to TaskDispatcher. Running the closure calls
 * handleClick, which calls the activity's resetRotation.
 */
package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResetRotationClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final UCropAdmakeActivity activity;

    static {
        initJoinPoint();
    }

    ResetRotationClickListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UCropAdmakeActivity.java", ResetRotationClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$6", "android.view.View", "v", "", "void"), 488);
    }

    static final void handleClick(ResetRotationClickListener listener, View v, JoinPoint joinPoint) {
        // The view and join point are not used; every click has the same effect.
        listener.activity.resetRotation();
    }

    // Hands the click to the aspect, which runs handleClick through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new ResetRotationClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
