/*
 * Around-advice closure that reads the activity, view and join point from its state in that order
 * and calls UserDeviceListActivity.handleClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserDeviceListFinishClosure extends AroundClosure {
    public UserDeviceListFinishClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserDeviceListActivity.handleClick((UserDeviceListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
