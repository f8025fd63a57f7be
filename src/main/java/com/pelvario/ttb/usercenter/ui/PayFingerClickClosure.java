/*
 * Around-closure that calls PayFingerActivity.onClick0 with the activity, view and join point
 * unpacked from its state array in that order.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayFingerClickClosure extends AroundClosure {
    public PayFingerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayFingerActivity.onClick0((PayFingerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
