/*
 * Deferred body of RemainingWithdrawClickListener's click: run takes listener, view and join point
 * from the state array by index, calls handleWithdrawClick and returns null, as the click is void.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RemainingWithdrawClickAdvice extends AroundClosure {

    /**
     * @param state the listener, the clicked view and the join point
     */
    public RemainingWithdrawClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RemainingWithdrawClickListener.handleWithdrawClick((RemainingWithdrawClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
