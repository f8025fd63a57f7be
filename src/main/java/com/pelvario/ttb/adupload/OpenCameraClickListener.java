/*
 * Opens CameraActivity when its view is clicked, but routes the click through the TaskDispatcher
 * aspect instead of running it directly. onClick builds a JoinPoint from a static part prepared
 * once at class load. It packs the listener, view and join point into an OpenCameraClosure and
 * hands that to the dispatcher. The closure's run then calls onClickBody, which starts the camera
 * screen.
 */
package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenCameraClickListener implements View.OnClickListener {

    /**
     * Set once in the static initializer and shared by every click, so each onClick only has to
     * create its own per-call join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AdUploadActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AdUploadActivity.java", OpenCameraClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdUploadActivity$1", "android.view.View", "view", "",
                        "void"), 80);
    }

    OpenCameraClickListener(AdUploadActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(OpenCameraClickListener listener, View view, JoinPoint joinPoint) {
        Intent it = new Intent(listener.activity, CameraActivity.class);
        listener.activity.startActivity(it);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this, view, joinPoint};
        dispatcher.dispatch(new OpenCameraClosure(state).linkClosureAndJoinPoint(69648));
    }
}
