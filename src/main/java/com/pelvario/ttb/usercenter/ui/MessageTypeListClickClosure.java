/*
 * Around-closure whose run calls the list activity's onClick; the activity is the first state
 * entry and the view is the second.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageTypeListClickClosure extends AroundClosure {
    public MessageTypeListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MessageTypeListActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
