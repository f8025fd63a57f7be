package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReferActivityClickAdvice extends AroundClosure {

    /**
     * @param state the activity, the clicked view and the join point
     */
    public ReferActivityClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects state in the order activity, view, join point; any other order fails these
        // casts.
        ReferActivity.onClick0((ReferActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
