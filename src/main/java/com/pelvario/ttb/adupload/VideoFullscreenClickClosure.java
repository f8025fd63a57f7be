/*
 * Holds a VideoFullscreenClickListener, the clicked View and a JoinPoint in its state and, when
 * run, passes them to that listener's handleClick.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoFullscreenClickClosure extends AroundClosure {
    public VideoFullscreenClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in VideoFullscreenClickListener.onClick.
        VideoFullscreenClickListener.handleClick((VideoFullscreenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
