/*
 * Lets TaskDispatcher run RemainingPaySettingClickListener's click body later by calling
 * openPaySettings with the stored state.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RemainingPaySettingClickAdvice extends AroundClosure {

    /**
     * state holds the listener, the clicked view and the join point, in that order.
     */
    public RemainingPaySettingClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RemainingPaySettingClickListener.openPaySettings((RemainingPaySettingClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
