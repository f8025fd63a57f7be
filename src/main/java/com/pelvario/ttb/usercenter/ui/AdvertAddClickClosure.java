package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link AdvertAddActivity}.
 */
public class AdvertAddClickClosure extends AroundClosure {
    public AdvertAddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State order is activity, view, join point; the click body is handleOnClick, and args is
        // unused.
        Object[] localObject = this.state;
        AdvertAddActivity.handleOnClick((AdvertAddActivity) localObject[0], (View) localObject[1], (JoinPoint) localObject[2]);
        return null;
    }
}
