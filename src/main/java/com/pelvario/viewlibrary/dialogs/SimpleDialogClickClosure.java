/*
 * Carries a clicked SimpleDialog, its view and its join point, and hands them to
 * SimpleDialog.handleClick when run.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleDialogClickClosure extends AroundClosure {
    public SimpleDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] context = this.state;//原方法的环境变量
        // Indexes 0, 1 and 2 hold the dialog, view and join point.
        SimpleDialog.handleClick((SimpleDialog) context[0], (View) context[1], (JoinPoint) context[2]);
        return null;
    }
}
