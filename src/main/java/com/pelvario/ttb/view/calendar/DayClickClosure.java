/*
 * Holds a click's listener, view and join point in its state array and, when run, passes them to
 * DayClickListener.handleClick, ignoring the run arguments.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DayClickClosure extends AroundClosure {
    public DayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DayClickListener.handleClick((DayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
