package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Rotate90ClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UCropAdmakeActivity this$0;

    static {
        ajc$preClinit();
    }

    Rotate90ClickListener(UCropAdmakeActivity uCropActivity) {
        this.this$0 = uCropActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UCropAdmakeActivity.java", Rotate90ClickListener.class);
        // Built once per class, before any click, so every click reuses this one static
        // description of onClick(View).
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$7", "android.view.View", "v", "", "void"), 494);
    }

    static final void onClick_aroundBody0(Rotate90ClickListener ucropActivity_7, View v, JoinPoint joinPoint) {
        // Each click rotates by a fixed 90.
        ucropActivity_7.this$0.rotateByAngle(90);
    }

    // Hands the click to the aspect, which runs onClick_aroundBody0 through the closure.
    @Override
    public void onClick(View view) {
        // A new join point is made per click so it carries this listener and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        TaskDispatcher.getInstance().dispatch(new Rotate90ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
