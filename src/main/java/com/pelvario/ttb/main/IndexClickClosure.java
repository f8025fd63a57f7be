/*
 * Keeps an IndexFragment, the clicked view and a join point as its state, and run casts them back
 * and calls IndexFragment.handleClick, returning null.
 */
package com.pelvario.ttb.main;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class IndexClickClosure extends AroundClosure {
    public IndexClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IndexFragment.handleClick((IndexFragment)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
