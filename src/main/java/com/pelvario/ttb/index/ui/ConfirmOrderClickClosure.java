/*
 * Around-closure whose run casts its state to ConfirmOrderActivity, View and JoinPoint and calls
 * ConfirmOrderActivity.handleClick, then returns null.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmOrderClickClosure extends AroundClosure {

    public ConfirmOrderClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        ConfirmOrderActivity.handleClick((ConfirmOrderActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
