/*
 * Keeps a favourite-click listener, the clicked view and a join point as its state, and run casts
 * them back and calls AdDeviceClickListener.handleClick with them.
 */
package com.pelvario.ttb.main;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class AdDeviceClickClosure extends AroundClosure {
    public AdDeviceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdDeviceClickListener.handleClick((AdDeviceClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
