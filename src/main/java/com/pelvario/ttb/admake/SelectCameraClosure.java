/*
 * When run, passes the listener, view and join point stored by SelectCameraClickListener.onClick,
 * in that order, to SelectCameraClickListener.openCamera. It ignores run's own arguments and
 * returns null.
 */
package com.pelvario.ttb.admake;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//SelectCameraClosure，方便接收aop切点传入参数
public class SelectCameraClosure extends AroundClosure {
    public SelectCameraClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] own = state;//拿到形参

        //调用方法
        SelectCameraClickListener.openCamera((SelectCameraClickListener)own[0], (View)own[1], (JoinPoint)own[2]);
        return null;
    }
}
