/*
 * Around-advice closure for the device list finish click. run reads the listener, view and join
 * point from its state in that order and calls UserDeviceFinishClickListener.finishActivity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserDeviceFinishClosure extends AroundClosure {
    public UserDeviceFinishClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserDeviceFinishClickListener.finishActivity((UserDeviceFinishClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
