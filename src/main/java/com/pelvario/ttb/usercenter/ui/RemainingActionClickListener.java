/*
 * Opens the activity's pay dialog on click, but only through TaskDispatcher: onClick builds a join
 * point, packs the state into a RemainingActionClickAdvice and dispatches it, and the advice calls
 * runAction.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemainingActionClickListener implements View.OnClickListener {

    final RemainingActivity activity;

    RemainingActionClickListener(RemainingActivity activity) {
        this.activity = activity;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Runs once from the static block, so every join point made in onClick carries the same
     * signature and source location.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", RemainingActionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$12", "android.view.View", "view", "", "void"), 258);
    }

    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // The advice casts these by position, so the order listener, view, join point must stay.
        Object[] state = {this, view, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new RemainingActionClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void runAction(RemainingActionClickListener listener, View view, JoinPoint point) {
        listener.activity.showPayDialog();
    }
}
