/*
 * Holds a reset-rotation click's listener, view and join point, and when run passes them in that
 * order to ResetRotationClickListener.handleClick, ignoring run's own arguments.
 */
package com.yalantis.ucrop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetRotationClickClosure extends AroundClosure {
    public ResetRotationClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResetRotationClickListener.handleClick((ResetRotationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
