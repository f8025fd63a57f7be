/*
 * Opens CameraActivity from the upload activity on click. onClick builds a join point from the
 * static part created once in the static initializer. It packs listener, view and join point into
 * a SelectCameraClosure and passes the linked join point to TaskDispatcher. openCamera starts the
 * camera activity only when that closure runs.
 */
package com.pelvario.ttb.admake;

import android.content.Intent;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectCameraClickListener implements View.OnClickListener {
    final AdResourceUploadActivity activity;

    SelectCameraClickListener(AdResourceUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //织入的切点，交给TaskDispatcher执行
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        TaskDispatcher.getInstance().dispatch(new SelectCameraClosure(
                new Object[]
                        {
                                this, view, joinPoint
                        }).linkClosureAndJoinPoint(69648));
    }

    /**
     * 执行动作
     * @param view
     */
    static final void openCamera(SelectCameraClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, CameraActivity.class);
        listener.activity.startActivity(intent);
    }

    /**
     * Null until the static block calls initJoinPoints during class initialization, which happens
     * before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AdResourceUploadActivity.java", SelectCameraClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.admake.AdResourceUploadActivity$5", "android.view.View", "view", "", "void"), 195);
    }

    static {
        initJoinPoints();
    }
}
