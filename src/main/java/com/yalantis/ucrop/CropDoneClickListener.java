package com.yalantis.ucrop;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the crop-and-save action. The click body runs only inside the closure handed
 * to TaskDispatcher, never directly in onClick.
 */
class CropDoneClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UCropAdmakeActivity this$0;

    static {
        ajc$preClinit();
    }

    CropDoneClickListener(UCropAdmakeActivity uCropActivity) {
        this.this$0 = uCropActivity;
    }

    private static void ajc$preClinit() {
        // Built once per class, before any click, so every click reuses this one static
        // description of onClick(View).
        Factory factory = new Factory("UCropAdmakeActivity.java", CropDoneClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$1", "android.view.View", "view", "", "void"), 140);
    }

    /**
     * Click body; asks the enclosing activity to crop and save the image.
     */
    static final void onClick_aroundBody0(CropDoneClickListener ucropActivity_1, View view, JoinPoint joinPoint) {
        ucropActivity_1.this$0.cropAndSaveImage();
    }

    // Hands the click to the aspect, which runs onClick_aroundBody0 through the closure.
    @Override
    public void onClick(View view) {
        // A new join point is made per click so it carries this listener and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        TaskDispatcher.getInstance().dispatch(new CropDoneClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
