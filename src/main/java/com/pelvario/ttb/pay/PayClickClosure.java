/*
 * Wraps a pay click so the aspect can invoke PayClickListener.handleClick later with the saved
 * listener, view and join point.
 */
package com.pelvario.ttb.pay;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayClickClosure extends AroundClosure {
    public PayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold exactly these three items in this order, as built by
        // PayClickListener.onClick.
        PayClickListener.handleClick((PayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
