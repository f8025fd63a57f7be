package com.pelvario.ttb.main;

import android.view.View;

import org.aspectj.a.a.a_2;

public class IndexClickClosure extends a_2 {
    public IndexClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold the IndexFragment, slot 1 the view and slot 2 the join point, or the
        // casts fail.
        Object[] state = this.state;
        IndexFragment.handleClick((IndexFragment)state[0], (View)state[1], (org.aspectj.lang.c)state[2]);
        return null;
    }
}
