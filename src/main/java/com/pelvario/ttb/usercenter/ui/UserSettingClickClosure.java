package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to UserSettingActivity.onClick. The state order is activity, view, join point.
 */
public class UserSettingClickClosure extends AroundClosure {
    public UserSettingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((UserSettingActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
