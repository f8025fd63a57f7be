/*
 * Wraps the listener, view and join point captured in RemainingActionClickListener.onClick so the
 * dispatcher can later run runAction with them; run ignores its args and returns null for the void
 * click.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RemainingActionClickAdvice extends AroundClosure {

    /**
     * @param state the listener, the clicked view and the join point
     */
    public RemainingActionClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RemainingActionClickListener.runAction((RemainingActionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
