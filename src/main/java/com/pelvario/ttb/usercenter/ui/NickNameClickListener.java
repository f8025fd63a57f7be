/*
 * Click listener on the nickname screen that saves only when the activity's hasName flag is set.
 * onClick puts this listener, the view and a join point built from the static onClick description
 * into a NickNameClickClosure and passes it to TaskDispatcher. That closure then calls
 * submitIfChanged.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NickNameClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NickNameActivity.java", NickNameClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.NickNameActivity$1", "android.view.View", "v", "", "void"), 49);
    }

    final NickNameActivity activity;

    NickNameClickListener(NickNameActivity activity) {
        this.activity = activity;
    }

    /**
     * The view and join point are not used here; when hasName is false, a click does nothing.
     */
    static final void submitIfChanged(NickNameClickListener viewHolder, View view, JoinPoint joinPoint) {
        if (viewHolder.activity.hasName) {
            viewHolder.activity.save();
        }
    }

    // The click body runs through the woven around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().execute(new NickNameClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
