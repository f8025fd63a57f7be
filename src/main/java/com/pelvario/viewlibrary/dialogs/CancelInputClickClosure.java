/*
 * Holds the cancel listener, the clicked view and the join point as state and, when run, passes
 * them in that order to CancelInputClickListener.handleClick.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelInputClickClosure extends AroundClosure {
    public CancelInputClickClosure(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        CancelInputClickListener.handleClick((CancelInputClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
