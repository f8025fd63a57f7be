/*
 * Keeps an ad-goods click listener, the clicked view and a join point as its state, and run casts
 * them back and calls AdGoodsClickListener.handleClick.
 */
package com.pelvario.ttb.main;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class AdGoodsClickClosure extends AroundClosure {
    public AdGoodsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdGoodsClickListener.handleClick((AdGoodsClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
