/*
 * Click listener whose body only calls the activity's unregisterEventBus. The click runs through
 * the click aspect's around advice via GoodsDetailSecondClickClosure. The static join-point part
 * is built once at class load and shared by every click.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsDetailSecondClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GoodsDetailActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailActivity.java", GoodsDetailSecondClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.GoodsDetailActivity$2",
                        "android.view.View", "view", "", "void"), 209);
    }

    GoodsDetailSecondClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Does the same as GoodsDetailFirstClickListener; the two differ only in the onClick signature
     * their join-point parts record.
     */
    static final void executeClick(GoodsDetailSecondClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.unregisterEventBus();
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new GoodsDetailSecondClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
