/*
 * Holds listener, view and join point in its state array; run ignores args, replays the click via
 * CustomViewClickListener.invokeClick and returns null.
 */
package com.pelvario.baselibrary.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 depend on the array order built in CustomViewClickListener.onClick.
        CustomViewClickListener.invokeClick((CustomViewClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }

}
