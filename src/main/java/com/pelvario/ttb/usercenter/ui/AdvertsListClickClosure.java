/*
 * Holds a pending click on AdvertsListActivity for the click aspect; run casts the stored state
 * back to activity, view and join point and calls AdvertsListActivity.handleClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure wrapping the original onClick call for the click aspect.
 */
public class AdvertsListClickClosure extends AroundClosure  {	public AdvertsListClickClosure(Object[] state)	{		super(state);	}

    @Override
	public Object run(Object[] args)    {		Object[] state = this.state;
        // Expects state as activity, view, join point; any other order fails the casts.
        AdvertsListActivity.handleClick(
        (AdvertsListActivity) state[0],
        (View) state[1],
        ( JoinPoint  ) state[2]
        );
		return null;
    }
}
