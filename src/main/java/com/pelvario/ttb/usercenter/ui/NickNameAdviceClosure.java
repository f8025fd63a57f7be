/*
 * Around-closure whose run casts its first state entry to the nickname activity and calls that
 * activity's onClick with the second entry as the view.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NickNameAdviceClosure extends AroundClosure {
    public NickNameAdviceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((NickNameActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
