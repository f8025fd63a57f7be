/*
 * Answers a click with a fixed info toast and does not touch the activity. onClick wraps the
 * listener, view and a new join point in a RemainingComingSoonClickAdvice and passes it to
 * TaskDispatcher, which decides whether showComingSoon runs.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemainingComingSoonClickListener implements View.OnClickListener {

    final RemainingActivity activity;

    RemainingComingSoonClickListener(RemainingActivity activity) {
        this.activity = activity;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The static block calls this once, so the shared static part exists before any onClick builds
     * a join point from it.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", RemainingComingSoonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$10", "android.view.View", "v", "", "void"), 229);
    }
    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, v, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new RemainingComingSoonClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void showComingSoon(RemainingComingSoonClickListener listener, View view, JoinPoint point) {
        // The listener, view and join point are unused; the toast text is fixed.
        ToastUtils.showInfo("\u529f\u80fd\u5373\u5c06\u5f00\u53d1");
    }
}
