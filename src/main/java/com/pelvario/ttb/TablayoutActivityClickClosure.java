/*
 * Closure that replays a TablayoutActivity click through its static onClickAdvice with the stored
 * activity, view and join point.
 */
package com.pelvario.ttb;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TablayoutActivityClickClosure extends AroundClosure {
    public TablayoutActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored; only the state captured at construction is used.
        TablayoutActivity.onClickAdvice((TablayoutActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
