/*
 * Handles a click in ViewPagerPhotoAndVideoViewActivity by wrapping it in an AspectJ join point
 * and handing a linked AdvertSelectClickClosure to ClickAspect.aroundClick. The closure's run
 * calls onAdvertClickAdvice, which posts the activity's current position under the
 * "index_goods_advert_select" tag and then finishes the activity. The join point's static part is
 * built once, in the static initializer, when the class loads.
 */
package com.pelvario.baselibrary.activity;

import android.view.View;

import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

class AdvertSelectClickListener implements View.OnClickListener {

    final ViewPagerPhotoAndVideoViewActivity activity;

    AdvertSelectClickListener(ViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The state order {this, view, joinPoint} must match the casts in
        // AdvertSelectClickClosure.run; any other order fails there with a ClassCastException.
        aspect.aroundClick(new AdvertSelectClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ViewPagerPhotoAndVideoViewActivity.java", AdvertSelectClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity$3",
                        "android.view.View", "view", "",
                        "void"), 112);
    }


    static final void onAdvertClickAdvice(AdvertSelectClickListener clickListener, View view, JoinPoint joinPoint) {
        // currentPosition is read at click time, so the posted index is the page the activity last
        // recorded. The post comes before finish() so subscribers receive it while this activity
        // is still open.
        EventBus.getDefault().post(clickListener.activity.currentPosition, "index_goods_advert_select");
        clickListener.activity.finish();
    }
}
