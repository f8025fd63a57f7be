package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs AdMakeSelectVideoActivity.handleClick. The slots are activity, view, then join
 * point.
 */
public class VideoActivityClickAspect extends AroundClosure {
    public VideoActivityClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdMakeSelectVideoActivity.handleClick((AdMakeSelectVideoActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
