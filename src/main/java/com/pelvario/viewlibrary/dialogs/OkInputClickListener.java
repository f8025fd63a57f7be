/*
 * Handles the OK button of OkCancelInputDialog by dispatching each click as an OkInputClickClosure
 * through TaskDispatcher. The closure is bundled with an AspectJ join point, built from a static
 * part that is created once when the class loads. When the closure runs, handleClick reads the
 * entered text, calls the builder's callback and OK listener, and then dismisses the dialog.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;
import android.widget.EditText;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkInputClickListener implements View.OnClickListener {
    final OkCancelInputDialog dialog;
    final OkCancelInputDialog.Builder builder;

    OkInputClickListener(OkCancelInputDialog.Builder builder, OkCancelInputDialog dialog) {
        super();
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * Shared static part; each click builds its own JoinPoint, with this listener as both this and
     * target and the clicked view as the argument.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("OkCancelInputDialog.java", OkInputClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.dialog.OkCancelInputDialog$Builder$1", "android.view.View", "v", "", "void"), 143);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new OkInputClickClosure(new java.lang.Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Runs when the dispatched closure is invoked: hands the entered text to the input callback,
     * calls the OK listener, then closes the dialog.
     */
    static final void handleClick(OkInputClickListener okInputClickListener, View view, JoinPoint clickJoinPoint) {
        OkCancelInputDialog.InputConfirmListener callback = okInputClickListener.builder.callback;
        if (callback != null) {
            // Looked up by id on the dialog at click time, so the text is current; an empty field
            // gives the callback an empty string.
            EditText input = (EditText) okInputClickListener.dialog.findViewById(R.id.et_content);
            callback.onInputConfirmed(input.getText().toString(), view);
        }
        // Runs after the input callback; both are read from the builder at click time, and the
        // dialog is dismissed even when neither is set.
        if (okInputClickListener.builder.okListener != null) {
            okInputClickListener.builder.okListener.onClick(view);
        }
        okInputClickListener.dialog.dismiss();
    }

}
