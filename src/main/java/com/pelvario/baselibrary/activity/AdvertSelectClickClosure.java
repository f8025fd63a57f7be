/*
 * Holds a three-slot state array of listener, clicked view and join point, and when run passes
 * them to AdvertSelectClickListener.onAdvertClickAdvice, always returning null.
 */
package com.pelvario.baselibrary.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvertSelectClickClosure extends AroundClosure {

    public AdvertSelectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdvertSelectClickListener.onAdvertClickAdvice((AdvertSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
