/*
 * Around-advice closure for the nickname click. run reads the listener, view and join point from
 * its state in that order and calls NickNameEditClickListener.startNickNameEdit.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NickNameClosure extends AroundClosure {
    public NickNameClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NickNameEditClickListener.startNickNameEdit((NickNameEditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
