package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddActivity.onClick with state as activity, view and join point, and always
 * returns null.
 */
public class DeviceAddActivityClickClosure extends AroundClosure {
    public DeviceAddActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DeviceAddActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
