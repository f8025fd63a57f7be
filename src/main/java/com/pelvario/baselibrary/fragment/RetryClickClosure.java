/*
 * Wraps a deferred retry click as an AroundClosure; run unpacks the listener, view and join point
 * stored in state and calls RetryClickListener.onClickBody.
 */
package com.pelvario.baselibrary.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure {
    public RetryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RetryClickListener.onClickBody((RetryClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
