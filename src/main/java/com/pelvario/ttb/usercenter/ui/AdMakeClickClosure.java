/*
 * AspectJ around-closure for an AdMakeActivity click. Its state array holds the activity, the
 * clicked view and the join point, in that order, and run forwards the view to the activity's
 * onClick, then returns null.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdMakeClickClosure extends AroundClosure {

    public AdMakeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdMakeActivity activity = (AdMakeActivity) state[0];
        View view = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        activity.onClick(view);

        return null;
    }
}
