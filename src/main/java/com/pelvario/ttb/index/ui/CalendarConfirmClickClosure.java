/*
 * Around-closure whose run unpacks its state array in the fixed order listener, View, JoinPoint
 * and hands them to CalendarConfirmClickListener.executeClick, returning null since the click
 * yields no value.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarConfirmClickClosure extends AroundClosure {
    public CalendarConfirmClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.getState();
        CalendarConfirmClickListener.executeClick((CalendarConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
