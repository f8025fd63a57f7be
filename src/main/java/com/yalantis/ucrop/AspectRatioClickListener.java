/*
 * Handles a tap on one of the activity's aspect-ratio tabs. onClick packs itself, the view and a
 * join point into a closure and passes it to TaskDispatcher, and the closure later calls
 * handleClick. handleClick reads the ratio from the tab's first child, applies it to the crop view
 * and refits the image. If the tab was not already selected, it selects that tab and deselects the
 * others.
 */
package com.yalantis.ucrop;

import android.view.View;
import android.view.ViewGroup;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AspectRatioClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance; each click makes its own join
     * point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final UCropAdmakeActivity activity;

    static {
        initJoinPoint();
    }

    AspectRatioClickListener(UCropAdmakeActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UCropAdmakeActivity.java", AspectRatioClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yalantis.ucrop.UCropAdmakeActivity$4", "android.view.View", "v", "", "void"), 449);
    }

    static final void handleClick(AspectRatioClickListener listener, View v, JoinPoint joinPoint) {
        // The tapped view must be a ViewGroup whose child 0 is an AspectRatioTextView, or the
        // casts throw; getAspectRatio is given the tab's current selected state.
        listener.activity.mGestureCropImageView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) v).getChildAt(0)).getAspectRatio(v.isSelected()));
        listener.activity.mGestureCropImageView.setImageToWrapCropBounds();
        // Selection changes only for an unselected tab, so tapping the selected one again just
        // reapplies the ratio and refits the image.
        if (!v.isSelected()) {
            for (ViewGroup cropRatioView : listener.activity.mCropAspectRatioViews) {
                cropRatioView.setSelected(cropRatioView == v);
            }
        }
    }

    // Hands the click to the aspect, which runs handleClick through the closure.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        TaskDispatcher.getInstance().dispatch(new AspectRatioClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
