/*
 * Defers a fill-balance click for the click aspect; run recovers listener, view and join point
 * from state and calls AliPayFillAccountClickListener.onClickAdvice.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure wrapping the original onClick call for the click aspect.
 */
public class AliPayFillAccountClickClosure extends AroundClosure  {	public AliPayFillAccountClickClosure(Object[] state)	{		super(state);	}

    @Override
	public Object run(Object[] args)    {		Object[] state = this.state;
        AliPayFillAccountClickListener.onClickAdvice(
        (AliPayFillAccountClickListener) state[0],
        (View) state[1],
        ( JoinPoint  ) state[2]
        );
		// Returns null; the advice is void.
		return null;
    }
}
