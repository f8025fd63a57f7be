/*
 * Around-advice closure whose run takes listener, view and join point from its state array, in
 * that order, and forwards them to CheckOrderClickListener.handleClick, always returning null.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckOrderClickClosure extends AroundClosure {

    public CheckOrderClickClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        CheckOrderClickListener.handleClick((CheckOrderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
