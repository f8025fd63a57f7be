package com.yalantis.ucrop;

import android.view.View;
import android.view.ViewGroup;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AspectRatioClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UCropAdmakeActivity this$0;

    static {
        ajc$preClinit();
    }

    AspectRatioClickListener(UCropAdmakeActivity uCropActivity) {
        this.this$0 = uCropActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UCropAdmakeActivity.java", AspectRatioClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$4", "android.view.View", "v", "", "void"), 449);
    }

    static final void onClick_aroundBody0(AspectRatioClickListener ucropActivity_4, View v, JoinPoint joinPoint) {
        // isSelected is read before the loop below changes any selection, so it is the state from
        // before this click.
        ucropActivity_4.this$0.mGestureCropImageView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) v).getChildAt(0)).getAspectRatio(v.isSelected()));
        // Fits the image back inside the crop bounds after the ratio changes.
        ucropActivity_4.this$0.mGestureCropImageView.setImageToWrapCropBounds();
        // An already selected view keeps the selection as it is; otherwise only the clicked view
        // ends up selected.
        if (!v.isSelected()) {
            for (ViewGroup cropRatioView : ucropActivity_4.this$0.mCropAspectRatioViews) {
                cropRatioView.setSelected(cropRatioView == v);
            }
        }
    }

    // Hands the click to the aspect, which runs onClick_aroundBody0 through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // A new join point is made per click so it carries this listener and the clicked view.
        TaskDispatcher.getInstance().dispatch(new AspectRatioClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
