package com.yalantis.ucrop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UCropAdmakeActivity$2$AjcClosure1 extends AroundClosure {
    public UCropAdmakeActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured array, not args; indices 0 to 2 must match the {listener, view,
        // joinPoint} order built in onClick.
        Object[] state = this.state;
        UCropAdmakeActivity$2.onClick_aroundBody0((UCropAdmakeActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
