/*
 * Rotates the image by a fixed step when the rotate control is tapped. onClick builds a join point
 * from the static description made at class load, wraps the listener, view and join point in a
 * Rotate90ClickClosure and passes it to TaskDispatcher. Running the closure calls handleClick,
 * which calls rotateByAngle on the activity.
 */
package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Rotate90ClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final UCropAdmakeActivity activity;

    static {
        initJoinPoint();
    }

    Rotate90ClickListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UCropAdmakeActivity.java", Rotate90ClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$7", "android.view.View", "v", "", "void"), 494);
    }

    static final void handleClick(Rotate90ClickListener listener, View v, JoinPoint joinPoint) {
        // Each click passes the same 90 to rotateByAngle, whatever the view's state.
        listener.activity.rotateByAngle(90);
    }

    // Hands the click to the aspect, which runs handleClick through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new Rotate90ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
