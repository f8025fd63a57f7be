package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs AdMakeSelectPictureImageActivity.onClick. The slots are activity, view,
 * then join point.
 */
public class PictureActivityClickAspect extends AroundClosure {
    public PictureActivityClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AdMakeSelectPictureImageActivity)state[0]).onClick((View)state[1]);
        return null;
    }
}
