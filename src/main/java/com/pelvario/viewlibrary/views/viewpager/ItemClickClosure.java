/*
 * Holds the listener, view and join point from BannerItemClickListener.onClick and, when run,
 * passes them to dispatchItemClick, ignoring the run arguments and returning null.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {

    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BannerItemClickListener.dispatchItemClick((BannerItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
