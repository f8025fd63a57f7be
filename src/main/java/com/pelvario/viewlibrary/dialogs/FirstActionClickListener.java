/*
 * Click listener for the ok action of an OkCancelCommonDialog. onClick wraps itself, the view and
 * a new join point into a FirstActionClickClosure and hands the linked join point to
 * TaskDispatcher. When that closure runs, onClickAdvised calls the Builder's okListener if set and
 * then dismisses the dialog.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstActionClickListener implements View.OnClickListener {
    final OkCancelCommonDialog.Builder builder;
    final OkCancelCommonDialog dialog;

    FirstActionClickListener(final OkCancelCommonDialog.Builder builder, final OkCancelCommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    static final void onClickAdvised(final FirstActionClickListener vl, View v, JoinPoint jp) {
        // 点击事件
        if (vl.builder.okListener != null) {
            vl.builder.okListener.onClick(v);
        }

        vl.dialog.dismiss();
    }

    /**
     * Set by the static block below, which runs after this initializer because it comes later in
     * the source; moving the block above would reset this to null.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("OkCancelTipDialog.java", FirstActionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.OkCancelTipDialog$Builder$1", "android.view.View", "v", "", "void"), 138);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect as an around-advised join point
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher.getInstance().dispatch(new FirstActionClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

}
