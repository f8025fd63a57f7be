package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddOrEditActivity.onClick with state as activity, view and join point, and
 * returns null.
 */
public class DeviceAddOrEditClickClosure extends AroundClosure {
    public DeviceAddOrEditClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DeviceAddOrEditActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
