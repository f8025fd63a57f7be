/*
 * Click listener for a button on DeviceSetInstallerFinishActivity. onClick wraps itself, the
 * clicked view and a join point made from the static part in a
 * DeviceSetInstallerFinishButtonClosure and dispatches it through TaskDispatcher. When the closure
 * runs, handleClick triggers the activity's compressAndUpload.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSetInstallerFinishButtonListener implements View.OnClickListener {

    final DeviceSetInstallerFinishActivity activity;
    /**
     * Static join point part for onClick, filled in once by the static initializer.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void preClinit() {
        Factory factory = new Factory("DeviceSetInstallerFinishActivity.java", DeviceSetInstallerFinishButtonListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 86);
    }

    static {
        // Runs when the class loads, so every onClick finds joinPoint already set.
        preClinit();
    }

    DeviceSetInstallerFinishButtonListener(DeviceSetInstallerFinishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher.getInstance().dispatch(
                new DeviceSetInstallerFinishButtonClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DeviceSetInstallerFinishButtonListener injectedButton, View v, JoinPoint thisJoinPoint) {
        injectedButton.activity.compressAndUpload();
    }
}
