package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs AdMakeSelectPictureImageActivity.handleClick. The slots are activity, view,
 * then join point.
 */
public class PictureActivityClickAspect extends AroundClosure {
    public PictureActivityClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdMakeSelectPictureImageActivity.handleClick((AdMakeSelectPictureImageActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
