/*
 * Holds a ViewPagerFileTypeFragment and a View in its state and, when run, calls the fragment's
 * own onClick; the join point in state and the args given to run are unused.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewPagerFileTypeClickClosure extends AroundClosure {
    public ViewPagerFileTypeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ViewPagerFileTypeFragment) state[0]).onClick((View) state[1]);
        return null;
    }
}
