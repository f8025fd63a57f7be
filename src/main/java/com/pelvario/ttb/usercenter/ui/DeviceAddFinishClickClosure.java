package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddFinishActivity.handleClick with state as activity, view and join point, and always
 * returns null.
 */
public class DeviceAddFinishClickClosure extends AroundClosure {
    public DeviceAddFinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceAddFinishActivity.handleClick((DeviceAddFinishActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
