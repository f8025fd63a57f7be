/*
 * Deferred body for RemainingCallbackClickListener's click: run unpacks listener, view and join
 * point from the state array, calls runCallbackAction and returns null, since the wrapped onClick
 * is void.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RemainingCallbackClickAdvice extends AroundClosure {

    /**
     * @param state the listener, the clicked view and the join point
     */
    public RemainingCallbackClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RemainingCallbackClickListener.runCallbackAction((RemainingCallbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
