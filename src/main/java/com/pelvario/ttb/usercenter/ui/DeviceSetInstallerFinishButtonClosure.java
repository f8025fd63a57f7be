/*
 * AspectJ around-closure for DeviceSetInstallerFinishButtonListener. run pulls the listener, view
 * and join point from its state array in that order, forwards them to the listener's static
 * handleClick, and returns null because onClick is void.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSetInstallerFinishButtonClosure extends AroundClosure {

    public DeviceSetInstallerFinishButtonClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceSetInstallerFinishButtonListener listener = (DeviceSetInstallerFinishButtonListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        DeviceSetInstallerFinishButtonListener
                .handleClick(listener, v, thisJoinPoint);

        return null;
    }
}
