package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to UserSettingActivity.handleClick. The state order is activity, view, join point.
 */
public class UserSettingClickClosure extends AroundClosure {
    public UserSettingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserSettingActivity.handleClick((UserSettingActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
