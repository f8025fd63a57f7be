/*
 * Around-closure whose run unpacks listener, View and JoinPoint and calls
 * SelectCityClickListener.executeClick, returning null.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCityClickClosure extends AroundClosure {
    public SelectCityClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        SelectCityClickListener.executeClick((SelectCityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
