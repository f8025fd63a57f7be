/*
 * Around-closure for a message row link click: run takes the listener, view and join point from
 * its state array and calls handleLinkClick with them.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderItemLinkClickClosure extends AroundClosure {
    public OrderItemLinkClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderItemLinkClickListener.handleLinkClick((OrderItemLinkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
