/*
 * Carries a back click into TaskDispatcher's around-advice: run reads listener, view and join
 * point from the state array, in that order, and calls BackClickListener.handleClick, which
 * finishes the activity.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

    public BackClickClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
