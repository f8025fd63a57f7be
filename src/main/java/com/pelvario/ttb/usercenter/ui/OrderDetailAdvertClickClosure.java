/*
 * Around-closure for the order-detail advert click: run pulls the listener, view and join point
 * out of its state and calls openAdvertsList with them.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailAdvertClickClosure extends AroundClosure {
    public OrderDetailAdvertClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderDetailAdvertClickListener.openAdvertsList((OrderDetailAdvertClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
