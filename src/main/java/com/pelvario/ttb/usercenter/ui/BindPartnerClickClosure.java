/*
 * AspectJ around-closure that replays a BindPartnerActivity click. Its state holds activity, view
 * and join point, in that order, and run passes them to handleClick and returns null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindPartnerClickClosure extends AroundClosure {
    public BindPartnerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BindPartnerActivity.handleClick((BindPartnerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
