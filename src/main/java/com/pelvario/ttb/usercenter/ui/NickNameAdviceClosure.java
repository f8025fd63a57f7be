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
        NickNameActivity.handleClick((NickNameActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
