/*
 * Around-closure whose run forwards the stored view to OrderListActivity's onClick, with the
 * activity as the first state entry.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderListClickClosure extends AroundClosure {
    public OrderListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OrderListActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
