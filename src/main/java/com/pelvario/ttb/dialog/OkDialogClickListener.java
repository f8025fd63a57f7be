/*
 * Handles the OK button in two steps. onClick packs the listener, view and a join point into an
 * OkDialogClickClosure and hands it to TaskDispatcher.dispatch. When that closure runs, it calls
 * runOnClick, which fires the builder's OK listener if one is set and then dismisses the dialog.
 * The static join-point part is built when the class loads, before any click.
 */
package com.pelvario.ttb.dialog;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkDialogClickListener implements View.OnClickListener {
    final OkDialog.OkDialogBuilder builder;
    final OkDialog dialog;

    OkDialogClickListener(OkDialog.OkDialogBuilder builder, OkDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Joins the static part with this listener as both this and target and the clicked view as
        // the argument.
        final JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // The order must match the casts in OkDialogClickClosure.run: listener, view, join point.
        final Object[] state = {this, v, joinPoint};
        dispatcher.dispatch(new OkDialogClickClosure(state).linkClosureAndJoinPoint(0x11010));
    }

    // Click body, run through OkDialogClickClosure
    static final void runOnClick(OkDialogClickListener listener, View v, JoinPoint joinPoint) {
            // Reads the builder's listener at click time, so one set after build still applies.
            if (listener.builder.okClickListener != null) {
                listener.builder.okClickListener.onClick(v);
            }
            // Dismisses even when no OK listener is set.
            listener.dialog.dismiss();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs at class load, so onClickJoinPoint is set before onClick can use it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("OkDialog.java", OkDialogClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.dialog.OkDialog$Builder$1", "android.view.View", "v", "", "void"), 138);
    }
}
