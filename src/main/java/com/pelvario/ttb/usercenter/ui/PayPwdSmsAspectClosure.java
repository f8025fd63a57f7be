/*
 * Runs PayPwdSmsActivity's click body once AspectJ around advice proceeds, handing the stored
 * activity, view and join point to onClick0.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PayPwdSmsActivity}.
 */
public class PayPwdSmsAspectClosure extends AroundClosure {
    public PayPwdSmsAspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] localObject = this.state;
        // The state order activity, view, join point is fixed by whoever builds this closure; a
        // different order fails these casts.
        PayPwdSmsActivity.onClick0((PayPwdSmsActivity) localObject[0], (View) localObject[1], (JoinPoint) localObject[2]);
        return null;
    }
}
