/*
 * Around-closure whose run ignores its arguments, unpacks the captured state as listener, view and
 * join point, calls WeChatShareClickListener.handleClick with them, and returns null.
 */
package com.pelvario.ttb.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WeChatClickClosure extends AroundClosure {
    public WeChatClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        Object[] state= this.state;
        WeChatShareClickListener.handleClick((WeChatShareClickListener) state[0] , (View) state[1] , (JoinPoint) state[2]);
        return null;
    }
}
