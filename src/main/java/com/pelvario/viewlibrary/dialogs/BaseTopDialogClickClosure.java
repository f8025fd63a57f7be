/*
 * Carries the dialog, the clicked view and the join point in its state array and, when run, passes
 * them in that order to BaseTopDialog.handleClick, returning null.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseTopDialogClickClosure extends AroundClosure {
    public BaseTopDialogClickClosure(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        BaseTopDialog.handleClick((BaseTopDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
