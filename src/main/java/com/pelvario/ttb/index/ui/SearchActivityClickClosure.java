package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for SearchActivity's own clicks: run unpacks activity, view and join point
 * from state and calls SearchActivity.handleClick, which does nothing, then returns null.
 */
public class SearchActivityClickClosure extends AroundClosure {

    public SearchActivityClickClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SearchActivity.handleClick((SearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
