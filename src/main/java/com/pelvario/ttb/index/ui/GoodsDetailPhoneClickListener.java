/*
 * Dials the phone number of the loaded detail when its view is clicked. The click is routed
 * through the click aspect's around advice to executeClick. An empty or null number does nothing.
 */
package com.pelvario.ttb.index.ui;

import android.text.TextUtils;
import android.view.View;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsDetailPhoneClickListener implements View.OnClickListener {

    /**
     * Created once by the static initializer and reused by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GoodsDetailActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailActivity.java", GoodsDetailPhoneClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.GoodsDetailActivity$10",
                        "android.view.View", "view", "", "void"), 550);
    }

    GoodsDetailPhoneClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    static final void executeClick(GoodsDetailPhoneClickListener listener, View view, JoinPoint joinPoint) {
        // detailResponse and its data must be loaded before this view can be clicked.
        if (!TextUtils.isEmpty(listener.activity.detailResponse.getData().getPhoneNo()))
            ActivityNavigator.dialPhone(listener.activity, listener.activity.detailResponse.getData().getPhoneNo());
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The order listener, view, join point must match the casts in
        // GoodsDetailPhoneClickClosure.run.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new GoodsDetailPhoneClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
