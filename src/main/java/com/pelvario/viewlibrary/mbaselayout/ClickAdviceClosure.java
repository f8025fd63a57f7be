/*
 * Wraps a click as an AspectJ around-closure whose run passes the stored container, view and join
 * point to MBaseLayoutContainer.runClickAdvice and returns null.
 */
package com.pelvario.viewlibrary.mbaselayout;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure extends AroundClosure {
    public ClickAdviceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MBaseLayoutContainer.runClickAdvice((MBaseLayoutContainer) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
