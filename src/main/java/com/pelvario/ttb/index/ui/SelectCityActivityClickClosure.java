/*
 * Around-closure whose run casts its state to SelectCityActivity, View and JoinPoint and calls
 * SelectCityActivity.handleClick.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCityActivityClickClosure extends AroundClosure {
    public SelectCityActivityClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.getState();
        SelectCityActivity.handleClick((SelectCityActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
