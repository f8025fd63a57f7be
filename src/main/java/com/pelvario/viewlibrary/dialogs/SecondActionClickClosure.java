/*
 * Around closure for the cancel-button click: run() takes listener, view and join point from state
 * slots 0–2 and forwards them to SecondActionClickListener.onClickAdvised, ignoring its own args.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondActionClickClosure extends AroundClosure {

    public SecondActionClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        SecondActionClickListener.onClickAdvised((SecondActionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
