package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddFinishActivity.onClick with state as activity, view and join point, and always
 * returns null.
 */
public class DeviceAddFinishClickClosure extends AroundClosure {
    public DeviceAddFinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DeviceAddFinishActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
