/*
 * Carries the listener, view and join point of a grid click. When run is called, it hands them to
 * ImageGridClickListener.handleClick; the args given to run are not used.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageGridClickAspect extends AroundClosure {
    public ImageGridClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageGridClickListener.handleClick((ImageGridClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
