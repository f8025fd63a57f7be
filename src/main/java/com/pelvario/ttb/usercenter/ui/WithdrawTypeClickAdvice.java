/*
 * Stores WithdrawTypeClickListener's click state so TaskDispatcher can run it later; run casts
 * index 0 to the listener, 1 to the view and 2 to the join point, then calls checkWithdrawChecked.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithdrawTypeClickAdvice extends AroundClosure {

    /**
     * @param state the listener, the clicked view and the join point
     */
    public WithdrawTypeClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WithdrawTypeClickListener.checkWithdrawChecked((WithdrawTypeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
