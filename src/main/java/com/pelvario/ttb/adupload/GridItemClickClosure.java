/*
 * Holds a GridItemClickListener, the clicked View and a JoinPoint in its state. When the
 * dispatching aspect runs it, it passes them to GridItemClickListener.handleClick; the args given
 * to run are ignored.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GridItemClickClosure extends AroundClosure {
    public GridItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in GridItemClickListener.onClick.
        GridItemClickListener.handleClick((GridItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
