/*
 * Click listener on the nickname screen that calls the activity's save on every click, with no
 * hasName check. Each click builds a join point from the static onClick description. It then hands
 * TaskDispatcher a NickNameSubmitClickClosure carrying this listener, the view and that join
 * point, and the closure calls submitNickName.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NickNameSubmitClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NickNameActivity.java", NickNameSubmitClickListener.class);
        // Set once by the static initializer, before onClick can build a join point from it.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.NickNameActivity$2", "android.view.View", "v", "", "void"), 60);
    }

    final NickNameActivity activity;

    NickNameSubmitClickListener(NickNameActivity activity) {
        this.activity = activity;
    }

    static final void submitNickName(NickNameSubmitClickListener viewHolder, View view, JoinPoint joinPoint) {
        viewHolder.activity.save();
    }

    // The click body runs through the woven around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().execute(new NickNameSubmitClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
