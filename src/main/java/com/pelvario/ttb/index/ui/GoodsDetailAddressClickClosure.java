/*
 * Around-closure that casts its state to the listener, View and JoinPoint and runs
 * GoodsDetailAddressClickListener.executeClick, returning null.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsDetailAddressClickClosure extends AroundClosure {
    public GoodsDetailAddressClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.getState();
        GoodsDetailAddressClickListener.executeClick((GoodsDetailAddressClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
