package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddInstallerActivity.onClick with state as activity, view and join point, and
 * returns null.
 */
public class DeviceAddInstallerClickClosure extends AroundClosure {
    public DeviceAddInstallerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DeviceAddInstallerActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
