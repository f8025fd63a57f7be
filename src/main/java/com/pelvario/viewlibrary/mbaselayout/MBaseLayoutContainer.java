/*
 * Puts an MBaseLayout in place of an Activity's first content child, a Fragment's view or a given
 * View, in the same parent slot, and forwards each LayoutContainer call to it. Taps on the custom
 * screen's button, and on the whole custom view once setCustomViewEnabled(true) is called, reach
 * onClick. onClick builds an AspectJ join point, wraps the container, view and join point in a
 * ClickAdviceClosure and hands it to TaskDispatcher. The closure's run calls runClickAdvice, which
 * invokes the registered CustomClickListener if there is one. Build it on the UI thread, once the
 * target view has a parent, because the constructor moves views between parents.
 */
package com.pelvario.viewlibrary.mbaselayout;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MBaseLayoutContainer implements View.OnClickListener, LayoutContainer {
    /**
     * Built once in the static initializer and shared by every instance; each onClick combines it
     * with the current this and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private MBaseLayout layout = null;

    private CustomClickListener customClickListener;

    private boolean enabled = false;

    static {
        initJoinPoints();
    }

    // 构建onClick方法执行的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("MBaseLayoutContainer.java", MBaseLayoutContainer.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.mbaselayout.MBaseLayoutContainer", "android.view.View",
                        "v", "", "void"), 353);
    }

    /**
     * Accepts an Activity, a support Fragment or a View. Any other type throws
     * IllegalArgumentException.
     */
    public MBaseLayoutContainer(Object context) {
        Activity baseActivity = null;
        ViewGroup rootView = null;
        View targetView = null;
        Context baseContext = null;
        if (context instanceof Activity) {
            baseActivity = (Activity) context;
            baseContext = baseActivity;
            // android.R.id.content is the activity's content frame, so its first child is the view
            // that gets wrapped.
            rootView = (ViewGroup) baseActivity.findViewById(android.R.id.content);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            baseActivity = fragment.getActivity();
            baseContext = baseActivity;
            // The fragment must already have created its view, and that view must have a parent.
            targetView = fragment.getView();
            rootView = (ViewGroup) targetView.getParent();
        } else if (context instanceof View) {
            targetView = (View) context;
            rootView = (ViewGroup) targetView.getParent();
            baseContext = targetView.getContext();
        } else {
            throw new IllegalArgumentException(getClass().getName() + "the argument's type must be Fragment or Activity: init(context)");
        }

        // A View or a Fragment's view keeps its position. For an Activity, the parent's first child
        // is wrapped and the wrapper goes in at index 0.
        int childCount = rootView.getChildCount();
        // Finds the target's slot so the wrapper takes its place. For example, with parent
        // children [header, list, footer], wrapping list gives index 1, so the wrapper sits
        // between header and footer. If the target is not found, the index stays 0.
        int index = 0;
        if (targetView != null) {
            View view = targetView;
            for (int i = 0; i < childCount; i++) {
                if (rootView.getChildAt(i) == view) {
                    index = i;
                    break;
                }
            }
            targetView = view;
        } else {
            targetView = rootView.getChildAt(0);
        }
        // The target has to leave its parent first, because a view can have only one parent before
        // setContentView adds it to the wrapper.
        rootView.removeView(targetView);

        MBaseLayout layout = new MBaseLayout(baseContext);
        // The wrapper takes the target's layout params, so it fills the same space in the parent.
        rootView.addView(layout, index, targetView.getLayoutParams());
        layout.setContentView(targetView);
        // Content is added first and stays visible, while loading and custom are added hidden, so
        // the page looks unchanged until a show call.
        layout.setLoadingViewProgress(R.layout.mbaselayout_load_progress);
        layout.setCustomView(R.layout.mbaselayout_load_custom);
        this.layout = layout;
        // The custom layout must contain mbaselayout_custom_btn, because its button is wired to
        // onClick here.
        layout.findViewById(R.id.mbaselayout_custom_btn).setOnClickListener(this);
    }

    public MBaseLayout getLayout() {
        return layout;
    }

    /**
     * This only changes where calls are forwarded; the click listener stays on the button of the
     * layout built in the constructor.
     */
    public void setLayout(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void showLoading() {
        layout.showLoading();
    }

    @Override
    public void showLoading(CharSequence text) {
        layout.showLoading(text);
    }

    @Override
    public void showContent() {
        layout.showContent();
    }

    @Override
    public void showEmptyDefault() {
        // An icon of 0 and null texts make MBaseLayout choose every default.
        showEmpty(0, null, null);
    }

    @Override
    public void showEmptyMessage() {
        // Default icon and message, with the button hidden.
        showEmpty(0, null);
    }

    @Override
    public void showEmpty(int iconId, CharSequence message, CharSequence buttonText) {
        layout.showEmpty(iconId, message, buttonText);
    }

    @Override
    public void showEmpty(int iconId, CharSequence message) {
        layout.showEmpty(iconId, message);
    }

    @Override
    public void showEmptyWithoutDefaults(int iconId, CharSequence message, CharSequence buttonText) {
        layout.showEmptyWithoutDefaults(iconId, message, buttonText);
    }

    @Override
    public void showInternetExceptionDefault() {
        showInternetException(0, null, null);
    }

    @Override
    public void showInternetExceptionMessage() {
        showInternetException(0, null);
    }

    @Override
    public void showInternetException(int iconId, CharSequence message, CharSequence buttonText) {
        layout.showInternetException(iconId, message, buttonText);
    }

    @Override
    public void showInternetException(int iconId, CharSequence message) {
        layout.showInternetException(iconId, message);
    }

    @Override
    public void showInternetExceptionWithoutDefaults(int iconId, CharSequence message, CharSequence buttonText) {
        layout.showInternetExceptionWithoutDefaults(iconId, message, buttonText);
    }

    @Override
    public void showOtherExceptionDefault() {
        showOtherException(0, null, null);
    }

    @Override
    public void showOtherException(int iconId, CharSequence message, CharSequence buttonText) {
        layout.showOtherException(iconId, message, buttonText);
    }

    @Override
    public void showOtherExceptionMessage() {
        showOtherException(0, null);
    }

    @Override
    public void showOtherException(int iconId, CharSequence message) {
        layout.showOtherException(iconId, message);
    }

    @Override
    public void showOtherExceptionWithoutDefaults(int iconId, CharSequence message, CharSequence buttonText) {
        layout.showOtherExceptionWithoutDefaults(iconId, message, buttonText);
    }

    @Override
    public void showCustomView(int iconId, CharSequence message, CharSequence buttonText, String tag) {
        layout.showCustomView(iconId, message, buttonText, tag);
    }

    @Override
    public void addHiddenView(View child) {
        layout.addHiddenView(child);
    }

    @Override
    public void showView(View view) {
        layout.showView(view);
    }

    @Override
    public void setCustomViewEnabled(boolean enabled) {
        // Disabling leaves the listener in place, but a disabled, non-clickable view does not
        // deliver clicks.
        View targetView = layout.getCustomView();
        this.enabled = enabled;
        if (enabled) {
            targetView.setEnabled(true);
            targetView.setClickable(true);
            targetView.setOnClickListener(this);
        } else {
            targetView.setEnabled(false);
            targetView.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The container serves as both this and target, and the clicked view is the single
        // argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        Object[] state = {this, v, joinPoint};
        // The closure carries the container, the view and the join point, and its run leads to
        // runClickAdvice.
        dispatcher.dispatch(new ClickAdviceClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * The join point is not used. With no listener registered, the click is dropped. The custom
     * view comes from the current layout field.
     */
    static final void runClickAdvice(MBaseLayoutContainer obj, View v, JoinPoint linkClosureAndJoinPoint) {
        if (obj.customClickListener != null) {
            obj.customClickListener.onCustomClick(v, obj.layout.getCustomView(), obj);
        }
    }

    @Override
    public CustomClickListener getCustomClickListener() {
        return customClickListener;
    }

    @Override
    public void setCustomClickListener(CustomClickListener listener) {
        this.customClickListener = listener;
    }
}
