/*
 * Stores the listener, view and join point of a viewer click. When run is called, it passes them
 * to ViewPhotoClickListener.handleClick; the args given to run are unused.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewPhotoClickAspect extends AroundClosure {
    public ViewPhotoClickAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ViewPhotoClickListener.handleClick((ViewPhotoClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
