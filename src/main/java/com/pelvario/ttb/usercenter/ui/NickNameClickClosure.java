/*
 * Around-closure for the nickname screen's first click listener; run unpacks the listener, view
 * and join point from its state and calls submitIfChanged.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NickNameClickClosure extends AroundClosure {
    public NickNameClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NickNameClickListener.submitIfChanged((NickNameClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
