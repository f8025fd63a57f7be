/*
 * Starts the crop-and-save step when the done control is tapped. onClick builds a join point from
 * the shared static description, wraps the listener, view and join point in a CropDoneClickClosure
 * and hands it to TaskDispatcher. Running that closure calls handleClick, which asks the activity
 * to crop and save.
 */
package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CropDoneClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final UCropAdmakeActivity activity;

    static {
        initJoinPoint();
    }

    CropDoneClickListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UCropAdmakeActivity.java", CropDoneClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$1", "android.view.View", "view", "", "void"), 140);
    }

    static final void handleClick(CropDoneClickListener listener, View view, JoinPoint joinPoint) {
        // cropAndSaveImage is reached only when the dispatched closure runs, not directly from
        // onClick.
        listener.activity.cropAndSaveImage();
    }

    // Hands the click to the aspect, which runs handleClick through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new CropDoneClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
