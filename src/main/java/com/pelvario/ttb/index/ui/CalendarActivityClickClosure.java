/*
 * Around-closure holding a CalendarActivity, the clicked View and its JoinPoint in its state
 * array; when the click aspect proceeds, run passes them to CalendarActivity.handleClick.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarActivityClickClosure extends AroundClosure {

    public CalendarActivityClickClosure(Object[] object) { super(object); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.getState();
        CalendarActivity.handleClick((CalendarActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
