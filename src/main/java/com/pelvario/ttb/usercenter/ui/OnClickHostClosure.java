/*
 * Runs a confirm click for the click aspect. state holds an AdvertConfirmClickListener, the view
 * and the join point, in that order, and run passes them to
 * AdvertConfirmClickListener.handleConfirmClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure wrapping the original onClick call for the click aspect.
 */
public class OnClickHostClosure extends AroundClosure  {	public OnClickHostClosure(Object[] state)	{		super(state);	}

    @Override
	public Object run(Object[] args)    {		Object[] state = this.state;
        AdvertConfirmClickListener.handleConfirmClick(
        (AdvertConfirmClickListener) state[0],
        (View) state[1],
        ( JoinPoint  ) state[2]
        );
		return null;
    }
}
