/*
 * Replays a BlankListActivity click through onClickAdvice, using the activity, view and join point
 * that were captured when the closure was made.
 */
package com.pelvario.ttb;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlankListActivityClickClosure extends AroundClosure {
    public BlankListActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold the activity, the view and the join point in that order, or
        // the casts throw ClassCastException.
        BlankListActivity.onClickAdvice((BlankListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
