/*
 * Closure passed to the TaskDispatcher around advice for BottomDialog clicks; running it unpacks
 * the dialog, view and join point from its state array and calls dismissOnClick.
 */
package com.pelvario.viewlibrary.dialogs;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            BottomDialog.dismissOnClick((BottomDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
