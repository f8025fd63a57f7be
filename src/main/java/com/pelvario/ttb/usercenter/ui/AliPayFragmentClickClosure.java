/*
 * Holds a click on AliPayFragment for the click aspect; run casts state back to fragment, view and
 * join point and calls AliPayFragment.handleClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure wrapping the original onClick call for the click aspect.
 */
public class AliPayFragmentClickClosure extends AroundClosure  {	public AliPayFragmentClickClosure(Object[] state)	{		super(state);	}

    @Override
	public Object run(Object[] args)    {		Object[] state = this.state;
        AliPayFragment.handleClick(
        (AliPayFragment) state[0],
        (View) state[1],
        ( JoinPoint  ) state[2]
        );
		// Always returns null to the aspect.
		return null;
    }
}
