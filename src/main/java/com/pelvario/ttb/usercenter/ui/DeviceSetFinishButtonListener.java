/*
 * Click listener for a button on DeviceSetFinishActivity. onClick does not act directly. It packs
 * itself, the view and a join point built from the static part into a DeviceSetFinishButtonClosure
 * and passes it to TaskDispatcher. When that closure runs, handleClick starts the activity's
 * compressAndUpload.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSetFinishButtonListener implements View.OnClickListener {

    final DeviceSetFinishActivity activity;
    /**
     * Static join point part describing onClick. Each click reads it to build the runtime join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void preClinit() {
        Factory factory = new Factory("DeviceSetFinishActivity.java", DeviceSetFinishButtonListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 96);
    }

    static {
        // Runs once when the class loads, so joinPoint is set before any instance can receive a
        // click.
        preClinit();
    }

    DeviceSetFinishButtonListener(DeviceSetFinishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher.getInstance().dispatch(
                new DeviceSetFinishButtonClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DeviceSetFinishButtonListener injectedButton, View v, JoinPoint thisJoinPoint) {
        injectedButton.activity.compressAndUpload();
    }
}
