package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs AdMakeSelectVideoActivity.onClick. The slots are activity, view, then join
 * point.
 */
public class VideoActivityClickAspect extends AroundClosure {
    public VideoActivityClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AdMakeSelectVideoActivity)state[0]).onClick((View)state[1]);
        return null;
    }
}
