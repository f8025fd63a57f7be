/*
 * Runs PaySettingActivity's click body when AspectJ around advice proceeds, passing the stored
 * activity, view and join point to onClick0.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PaySettingActivity}.
 */
public class PaySettingClickClosure extends AroundClosure {
    public PaySettingClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objects = this.state;
        // Casts depend on the state order activity, view, join point; the args given to run are
        // not used.
        PaySettingActivity.onClick0((PaySettingActivity) objects[0], (View) objects[1],(JoinPoint) objects[2]);
        return null;
    }
}
