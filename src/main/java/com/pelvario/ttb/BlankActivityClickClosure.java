/*
 * Wraps a BlankActivity click so click advice can run it later. run ignores its argument and calls
 * onClickAdvice with the activity, view and join point held in state.
 */
package com.pelvario.ttb;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlankActivityClickClosure extends AroundClosure {
    public BlankActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BlankActivity.onClickAdvice((BlankActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
