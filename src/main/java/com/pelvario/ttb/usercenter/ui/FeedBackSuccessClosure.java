package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to UserFeedBackSuccessActivity.onClick. The state holds activity, view and join
 * point in that order.
 */
public class FeedBackSuccessClosure extends AroundClosure {
    public FeedBackSuccessClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((UserFeedBackSuccessActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
