/*
 * Runs the SMS click body of PayPwdSmsClickListener when AspectJ around advice proceeds, passing
 * the stored listener, view and join point to handleClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PayPwdSmsClickListener}.
 */
public class PayPwdSmsClickClosure extends AroundClosure{
    public PayPwdSmsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] localObject = this.state;
        // Slot 0 is the listener, not an activity; handleClick reaches the activity through it.
        PayPwdSmsClickListener.handleClick((PayPwdSmsClickListener) localObject[0], (View) localObject[1], (JoinPoint) localObject[2]);
        return null;
    }
}
