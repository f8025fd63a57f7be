/*
 * Around-advice closure for the user info permission click. run reads the listener, view and join
 * point from its state in that order and calls
 * UserInfoPermissionClickListener.handlePermissionClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoPermissionClosure extends AroundClosure {
    public UserInfoPermissionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoPermissionClickListener.handlePermissionClick((UserInfoPermissionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
