package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DeviceAddInstallerActivity.handleClick with state as activity, view and join point, and
 * returns null.
 */
public class DeviceAddInstallerClickClosure extends AroundClosure {
    public DeviceAddInstallerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceAddInstallerActivity.handleClick((DeviceAddInstallerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
