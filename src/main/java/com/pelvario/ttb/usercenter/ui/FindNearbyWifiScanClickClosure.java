/*
 * AspectJ around-closure for FindNearbyWifiScanClickListener. run reads the listener, view and
 * join point from its state array in that order, calls the listener's static handleClick, and
 * returns null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindNearbyWifiScanClickClosure extends AroundClosure {

    public FindNearbyWifiScanClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindNearbyWifiScanClickListener listener = (FindNearbyWifiScanClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        FindNearbyWifiScanClickListener
                .handleClick(listener, v, thisJoinPoint);

        return null;
    }
}
