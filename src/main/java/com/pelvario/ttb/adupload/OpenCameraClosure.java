/*
 * Holds an intercepted OpenCameraClickListener click as an AspectJ closure. run unpacks the
 * listener, view and join point in the order OpenCameraClickListener packed them, then executes
 * onClickBody.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenCameraClosure extends AroundClosure {

    public OpenCameraClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenCameraClickListener listener = (OpenCameraClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        OpenCameraClickListener.onClickBody(listener, view, joinPoint);
        return null;
    }
}
