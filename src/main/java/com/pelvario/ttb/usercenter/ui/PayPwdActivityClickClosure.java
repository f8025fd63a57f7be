/*
 * Runs the payment-password screen's click body when AspectJ around advice proceeds, by passing
 * the stored activity, view and join point to PayPwdActivity.onClick0.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PayPwdActivity}.
 */
public class PayPwdActivityClickClosure extends AroundClosure {
    public PayPwdActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] localObject = this.state;
        // These casts require the state array to hold activity, view and join point in that order;
        // the args given to run are ignored.
        PayPwdActivity.onClick0((PayPwdActivity) localObject[0], (View) localObject[1], (JoinPoint) localObject[2]);
        return null;
    }
}
