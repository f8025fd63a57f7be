/*
 * Stores a popup click's listener, view and join point and, when run, passes them to
 * PopupClickListener.handleClick, ignoring the run arguments.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupClickClosure extends AroundClosure {
    public PopupClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopupClickListener.handleClick((PopupClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
