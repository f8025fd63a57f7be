/*
 * Opens PaySettingActivity on click, but only when TaskDispatcher runs the dispatched advice.
 * onClick builds a join point and packs it with the listener and view into a
 * RemainingPaySettingClickAdvice, and the advice calls openPaySettings.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemainingPaySettingClickListener implements View.OnClickListener {

    final RemainingActivity activity;

    RemainingPaySettingClickListener(RemainingActivity activity) {
        this.activity = activity;
    }

    // Static part of the woven onClick execution join point
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Run once by the static block, so every join point from onClick shares this method signature
     * and source location.
     */
    private static void registerJoinPoints() {
        Factory factory = new Factory("RemainingActivity.java", RemainingPaySettingClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.RemainingActivity$5", "android.view.View", "v", "", "void"), 151);
    }
    static {
        registerJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // Kept in the order listener, view, join point, since the advice casts each one by index.
        Object[] state = {this, v, point};
        // The dispatcher decides whether the click body runs
        dispatcher.dispatch(new RemainingPaySettingClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void openPaySettings(RemainingPaySettingClickListener listener, View view, JoinPoint point) {
        // The view and join point are unused; only the activity matters.
        Intent intent = new Intent(listener.activity, PaySettingActivity.class);
        listener.activity.startActivity(intent);
    }
}
