/*
 * Starts locating the user when a view in SelectCityActivity is clicked. The click passes through
 * the click aspect's around advice. executeClick then flags the activity as waiting for a
 * location, requests the location permission group and schedules the location service.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectCityClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final SelectCityActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectCityActivity.java", SelectCityClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SelectCityActivity$1",
                        "android.view.View", "v", "", "void"), 94);
    }

    SelectCityClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    static final void executeClick(SelectCityClickListener listener, View view, JoinPoint joinPoint) {
        // Set first, so the flag is already true by the time the permission request and the
        // location service start.
        listener.activity.waitingForLocation = true;
        listener.activity.requestPermissions(com.yanzhenjie.permission.runtime.Permission.Group.LOCATION);
        ActivityNavigator.scheduleLocationService(listener.activity);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        // State order listener, view, join point matches the casts in SelectCityClickClosure.run.
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new SelectCityClickClosure(state).linkClosureAndJoinPoint(69648));
    }

}
