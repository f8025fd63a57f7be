/*
 * Follows the same click flow as GoodsDetailAddressClickListener but calls navigateBaidu instead.
 * onClick builds a join point from the static part, made once at class load, and hands a closure
 * to the click aspect. That closure runs executeClick with this listener and the clicked view.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the map sheet and starts navigation to the full address of the loaded detail in Baidu Maps.
 */
class GoodsDetailAddressSaveClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GoodsDetailActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailActivity.java", GoodsDetailAddressSaveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.GoodsDetailActivity$12",
                        "android.view.View", "view", "", "void"), 641);
    }

    GoodsDetailAddressSaveClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    static final void executeClick(GoodsDetailAddressSaveClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.mapSheet.dismiss();
        // Province, city, district and location are joined with no separators; detailResponse and
        // its data must already be loaded when this runs.
        listener.activity.dialogHelper.navigateBaidu(listener.activity.detailResponse.getData().getProvince()
                + listener.activity.detailResponse.getData().getCity()
                + listener.activity.detailResponse.getData().getDistrict()
                + listener.activity.detailResponse.getData().getLocation());
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // State order listener, view, join point must match the casts in
        // GoodsDetailAddressSaveClickClosure.run.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new GoodsDetailAddressSaveClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
