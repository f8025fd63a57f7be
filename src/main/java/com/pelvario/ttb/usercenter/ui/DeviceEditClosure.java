/*
 * Around-advice closure for a device edit click. run reads the listener, view and join point from
 * its state in that order and calls DeviceEditClickListener.startDeviceEdit.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceEditClosure extends AroundClosure {
    public DeviceEditClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceEditClickListener.startDeviceEdit((DeviceEditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
