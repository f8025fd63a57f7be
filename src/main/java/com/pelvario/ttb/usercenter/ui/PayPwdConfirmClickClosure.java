/*
 * Runs PayPwdConfirmActivity's click body when AspectJ around advice proceeds, unpacking the
 * stored activity, view and join point into onClick0.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PayPwdConfirmActivity}.
 */
public class PayPwdConfirmClickClosure extends AroundClosure {

    public PayPwdConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] objects = this.state;
        // Slots are read as activity, view, join point, so the creator must fill them in that
        // order; runArgs is not used.
        PayPwdConfirmActivity.onClick0((PayPwdConfirmActivity) objects[0],(View) objects[1],(JoinPoint) objects[2]);
        return null;
    }
}
