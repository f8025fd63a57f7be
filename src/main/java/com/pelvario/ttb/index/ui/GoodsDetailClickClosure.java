/*
 * Around-advice closure for GoodsDetailActivity clicks: run casts its state entries back to
 * activity, view and join point and calls GoodsDetailActivity.onClickAroundBody with them,
 * returning null.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsDetailClickClosure extends AroundClosure {

    public GoodsDetailClickClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        GoodsDetailActivity.onClickAroundBody((GoodsDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
