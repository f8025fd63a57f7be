package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddActivity.handleClick with state as activity, view and join point, and always
 * returns null.
 */
public class DeviceAddActivityClickClosure extends AroundClosure {
    public DeviceAddActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceAddActivity.handleClick((DeviceAddActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
