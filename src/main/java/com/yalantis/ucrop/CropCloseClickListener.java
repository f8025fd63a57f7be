/*
 * Closes the crop activity when its close control is tapped. onClick builds a join point from the
 * shared static description, wraps the listener, view and join point in a CropCloseClickClosure
 * and passes it to TaskDispatcher. Running that closure calls handleClick, which finishes the
 * activity.
 */
package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CropCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final UCropAdmakeActivity activity;

    static {
        initJoinPoint();
    }

    CropCloseClickListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UCropAdmakeActivity.java", CropCloseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$2", "android.view.View", "view", "", "void"), 146);
    }

    static final void handleClick(CropCloseClickListener listener, View view, JoinPoint joinPoint) {
        // handleClick sets no result itself before finishing; the view and join point are not
        // used.
        listener.activity.finish();
    }

    // Hands the click to the aspect, which runs handleClick through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new CropCloseClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
