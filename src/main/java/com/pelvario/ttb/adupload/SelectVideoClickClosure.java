/*
 * Holds an activity, a View and a JoinPoint in its state and, when run, passes them to
 * AdMakeSelectVideoActivity.handleClick.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectVideoClickClosure extends AroundClosure {
    public SelectVideoClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must be activity, view, join point; the args given to run are ignored.
        AdMakeSelectVideoActivity.handleClick((AdMakeSelectVideoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
