/*
 * Calls the activity's showUnwithdrawableTip on click, routed through TaskDispatcher. onClick
 * builds a join point, wraps it with the listener and view in a RemainingCallbackClickAdvice and
 * dispatches that, and the advice calls runCallbackAction.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemainingCallbackClickListener implements View.OnClickListener {

    final RemainingActivity activity;

    RemainingCallbackClickListener(RemainingActivity activity) {
        this.activity = activity;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Built once at class load, so each join point from onClick shares this signature and source
     * location.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", RemainingCallbackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$4", "android.view.View", "v", "", "void"), 144);
    }

    static {
        registerJoinPoints();
    }


    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // Position matters: the advice casts index 0, 1 and 2 back to listener, view and join
        // point.
        Object[] state = {this, v, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new RemainingCallbackClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void runCallbackAction(RemainingCallbackClickListener listener, View view, JoinPoint point) {
        listener.activity.showUnwithdrawableTip();
    }
}
