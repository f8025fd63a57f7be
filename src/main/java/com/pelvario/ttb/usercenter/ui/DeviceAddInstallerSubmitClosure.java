/*
 * AspectJ around-closure for the installer submit click. Its state holds listener, view and join
 * point, in that order, and run passes them to submitInstaller and returns null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceAddInstallerSubmitClosure extends AroundClosure {
    public DeviceAddInstallerSubmitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceAddInstallerSubmitListener.submitInstaller((DeviceAddInstallerSubmitListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
