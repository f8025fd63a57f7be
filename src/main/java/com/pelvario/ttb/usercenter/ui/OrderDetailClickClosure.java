/*
 * Around-closure that calls OrderDetailActivity's onClick, taking the activity from state[0] and
 * the clicked view from state[1].
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailClickClosure extends AroundClosure {
    public OrderDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrderDetailActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
