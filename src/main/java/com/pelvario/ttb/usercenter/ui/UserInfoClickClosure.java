package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to UserInfoActivity.onClick with the state as activity, view, join point.
 */
public class UserInfoClickClosure extends AroundClosure {
    public UserInfoClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((UserInfoActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
