/*
 * Holds a three-slot state array of listener, clicked view and join point, and when run passes
 * them to ViewPagerCloseClickListener.onCloseClickAdvice, always returning null.
 */
package com.pelvario.baselibrary.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewPagerCloseClickClosure extends AroundClosure {

    public ViewPagerCloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ViewPagerCloseClickListener.onCloseClickAdvice((ViewPagerCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
