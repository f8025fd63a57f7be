/*
 * Carries a tip click's listener, view and join point and, when run, passes them to
 * TipClickListener.handleClick, ignoring the run arguments.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipClickClosure extends AroundClosure {
    public TipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TipClickListener.handleClick((TipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
