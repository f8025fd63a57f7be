/*
 * Around-advice closure for PayResultActivity clicks: run unpacks activity, view and join point
 * from its state array and calls PayResultActivity.onClickAroundBody, always returning null.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayResultClickClosure extends AroundClosure {

    public PayResultClickClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PayResultActivity.onClickAroundBody((PayResultActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
