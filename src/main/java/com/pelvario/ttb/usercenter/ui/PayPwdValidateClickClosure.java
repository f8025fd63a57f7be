/*
 * Runs PayPwdValidateActivity's click body once AspectJ around advice proceeds, by passing the
 * stored activity, view and join point to onClick0.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PayPwdValidateActivity}.
 */
public class PayPwdValidateClickClosure extends AroundClosure {
    public PayPwdValidateClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] localObject = this.state;
        // Assumes the closure was built with activity, view and join point in that order; the args
        // handed to run are ignored.
        PayPwdValidateActivity.onClick0((PayPwdValidateActivity) localObject[0], (View) localObject[1], (JoinPoint) localObject[2]);
        return null;
    }
}
