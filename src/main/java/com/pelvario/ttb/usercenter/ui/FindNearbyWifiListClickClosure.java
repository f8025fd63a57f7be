/*
 * AspectJ around-closure for a FindNearbyWifiList click. run casts its state array back to the
 * list, view and join point, in that order, and hands them to FindNearbyWifiList.handleClick,
 * returning null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindNearbyWifiListClickClosure extends AroundClosure {

    public FindNearbyWifiListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindNearbyWifiList wifiList = (FindNearbyWifiList) state[0];
        View view = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        FindNearbyWifiList
                .handleClick(wifiList, view, thisJoinPoint);

        return null;
    }
}
