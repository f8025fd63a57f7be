/*
 * Runs the dismiss body of PaySettingDismissListener when AspectJ around advice proceeds, passing
 * the stored listener, view and join point to handleClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click body of {@link PaySettingDismissListener}.
 */
public class PaySettingDismissClosure extends AroundClosure {
    public PaySettingDismissClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] localObject = this.state;
        // The state must hold listener, view and join point in that order; run's own args are
        // ignored.
        PaySettingDismissListener.handleClick((PaySettingDismissListener) localObject[0], (View) localObject[1], (JoinPoint) localObject[2]);
        return null;
    }
}
