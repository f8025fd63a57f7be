/*
 * Handles the cancel button of OkCancelInputDialog. onClick wraps the click in an AspectJ join
 * point and dispatches a CancelInputClickClosure through TaskDispatcher. When the closure runs, it
 * calls handleClick, which runs the builder's cancel listener and then dismisses the dialog.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelInputClickListener implements View.OnClickListener {
    final OkCancelInputDialog dialog;
    /**
     * cancelListener is read from the builder at click time, so a listener set on the builder
     * after build() is still used.
     */
    final OkCancelInputDialog.Builder builder;

    CancelInputClickListener(OkCancelInputDialog.Builder builder, OkCancelInputDialog dialog) {
        super();
        this.builder = builder;
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("OkCancelInputDialog.java", CancelInputClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.OkCancelInputDialog$Builder$2", "android.view.View", "v", "", "void"), 153);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new CancelInputClickClosure(new java.lang.Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Calls the listener while the dialog is still showing, and dismisses the dialog even when no
     * listener is set.
     */
    static final void handleClick(CancelInputClickListener cancelInputClickListener, View view, JoinPoint clickJoinPoint) {
        if (cancelInputClickListener.builder.cancelListener != null) {
            cancelInputClickListener.builder.cancelListener.onClick(view);
        }
        cancelInputClickListener.dialog.dismiss();
    }

}
