package com.pelvario.ttb.view.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MonthClickClosure extends AroundClosure {
    public MonthClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is listener, view, join point, matching the array built in
        // MonthClickListener.onClick.
        MonthClickListener.handleClick((MonthClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
