/*
 * Replays an OK-button click by calling OkDialogClickListener.runOnClick with the listener, view
 * and join point captured in its state.
 */
package com.pelvario.ttb.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkDialogClickClosure extends AroundClosure {
    public OkDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OkDialogClickListener.runOnClick((OkDialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
