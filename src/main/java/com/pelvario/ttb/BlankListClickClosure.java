/*
 * Replays a BlankList click by calling BlankList.onClickAdvice with the list, view and join point
 * held in the closure's state.
 */
package com.pelvario.ttb;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlankListClickClosure extends AroundClosure {
    public BlankListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BlankList.onClickAdvice((BlankList) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
