/*
 * Stores the fragment, view and join point of a click. When run is called, it passes them to
 * ViewPagerFileTypeFragment.handleClick and ignores the args given to run.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FileTypeClickAdvice extends AroundClosure {


    public FileTypeClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ViewPagerFileTypeFragment.handleClick((ViewPagerFileTypeFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
