/*
 * AspectJ around-closure for a FeedBackActivity click. Its state array holds the activity, view
 * and join point in that order, and run passes all three to FeedBackActivity.onSaveClick, then
 * returns null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackClickClosure extends AroundClosure {

    public FeedBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedBackActivity activity = (FeedBackActivity) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        FeedBackActivity
                .onSaveClick(activity, v, thisJoinPoint);

        return null;
    }
}
