/*
 * Around-closure for the nickname submit listener: run takes the listener, view and join point
 * from its state array, in that order, and calls submitNickName.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NickNameSubmitClickClosure extends AroundClosure {
    public NickNameSubmitClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NickNameSubmitClickListener.submitNickName((NickNameSubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
