/*
 * AspectJ around-closure for an advert item click in DeviceAddInstallerActivity. Its state holds
 * listener, view and join point, in that order, and run passes them to selectAdvert and returns
 * null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceAddInstallerAdvertItemClickClosure extends AroundClosure {
    public DeviceAddInstallerAdvertItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceAddInstallerAdvertItemClickListener.selectAdvert((DeviceAddInstallerAdvertItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
