/*
 * Dismisses the activity's sheet dialog when clicked, via TaskDispatcher. onClick makes a join
 * point, wraps it with the listener and view in a RemainingDismissDialogClickAdvice and dispatches
 * it, and only the advice calls dismissDialog.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemainingDismissDialogClickListener implements View.OnClickListener {

    final RemainingActivity activity;

    RemainingDismissDialogClickListener(RemainingActivity activity) {
        this.activity = activity;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Called once from the static block; the resulting static part is shared by every instance and
     * every click.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", RemainingDismissDialogClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$11", "android.view.View", "view", "", "void"), 252);
    }
    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, view, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new RemainingDismissDialogClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void dismissDialog(RemainingDismissDialogClickListener listener, View view, JoinPoint point) {
        // sheetDialog must already be set on the activity; this class never creates it.
        listener.activity.sheetDialog.dismiss();
    }
}
