/*
 * Defers a fragment's real setup until it is visible, unless its arguments turn lazy loading off.
 * When lazy and hidden, initView shows a FrameLayout holding an optional placeholder from
 * createLazyView; the first setUserVisibleHint(true) then runs onLazyInit, whose setContentView
 * calls swap the frame's children instead of replacing the root view. The loaded flag limits
 * onLazyInit to once per view lifetime, and started pairs onVisible with onInvisible.
 */
package com.pelvario.baselibrary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends SuperFragment {

    /**
     * Argument key; false makes initView run onLazyInit at once regardless of visibility.
     */
    public static final String INTENT_LAZY_LOAD = "intent_boolean_lazyLoad";

    private static final int STATE_UNSET = -1;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_HIDDEN = 0;

    private Bundle savedBundle;
    private FrameLayout contentFrame;
    private boolean lazyLoad = true;
    private boolean loaded = false;
    private int userVisibleState = STATE_UNSET;
    private boolean started = false;

    @Override
    @Deprecated
    protected final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        this.savedBundle = savedInstanceState;
        Bundle args = getArguments();
        if (args != null) {
            // A missing key keeps the current value, which starts as true.
            lazyLoad = args.getBoolean(INTENT_LAZY_LOAD, lazyLoad);
        }
        boolean isUserVisible = (userVisibleState == STATE_UNSET)
                ? getUserVisibleHint()
                : userVisibleState == STATE_VISIBLE;
        if (lazyLoad) {
            // A fragment that is already visible initialises right away, and no placeholder frame
            // is built in that case.
            if (isUserVisible && !loaded) {
                loaded = true;
                onLazyInit(savedInstanceState);
            } else {
                // Falls back to an inflater from the activity when none was stored.
                LayoutInflater _inflater = inflater == null ? LayoutInflater.from(activity) : inflater;
                contentFrame = new FrameLayout(_inflater.getContext());
                View lazyView = createLazyView(_inflater, contentFrame);
                if (lazyView != null) {
                    contentFrame.addView(lazyView);
                }
                contentFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The frame becomes the root view so later setContentView calls from onLazyInit
                // can fill it.
                super.setContentView(contentFrame);
            }
        } else {
            loaded = true;
            onLazyInit(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleState = isVisibleToUser ? STATE_VISIBLE : STATE_HIDDEN;
        // Only runs once the view exists; before that the hint is just recorded for initView.
        if (isVisibleToUser && !loaded && getContentView() != null) {
            loaded = true;
            onLazyInit(savedBundle);
            onResumeLazy();
        }
        if (loaded && getContentView() != null) {
            if (isVisibleToUser) {
                started = true;
                onVisible();
            } else {
                started = false;
                onInvisible();
            }
        }
    }

    @Override
    @Deprecated
    public final void onStart() {
        super.onStart();
        if(loaded && !started && getUserVisibleHint()){
            started = true;
            onVisible();
        }
    }

    @Override
    @Deprecated
    public final void onStop() {
        super.onStop();
        if (loaded && started && getUserVisibleHint()) {
            started = false;
            onInvisible();
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Swaps the frame's children only when the current content view is already attached to a
        // parent; otherwise the view becomes the root directly. E.g. a fragment initialised
        // immediately in initView has no frame and a null content view, so its layout goes to
        // super.
        if (lazyLoad && getContentView() != null && getContentView().getParent() != null) {
            contentFrame.removeAllViews();
            View content = inflater.inflate(layoutResId, contentFrame, false);
            contentFrame.addView(content);
        } else {
            super.setContentView(layoutResId);
        }
    }

    @Override
    public void setContentView(View view) {
        if (lazyLoad && getContentView() != null && getContentView().getParent() != null) {
            contentFrame.removeAllViews();
            contentFrame.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    /**
     * Fragment的Activity完全可交互
     */
    @Override
    @Deprecated
    public final void onResume() {
        super.onResume();
        if (loaded) {
            onResumeLazy();
        }
    }

    /**
     * Fragment的Activity失去焦点
     */
    @Override
    @Deprecated
    public final void onPause() {
        super.onPause();
        if (loaded) {
            onPauseLazy();
        }
    }

    @Override
    @Deprecated
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared below, so a recreated view starts again with the placeholder or with immediate
        // init.
        if (loaded) {
            onDestroyViewLazy();
        }
        // 重置加载标示
        loaded = false;
    }


    /**
     * Placeholder shown inside the frame until onLazyInit runs; null leaves the frame empty.
     */
    protected View createLazyView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onLazyInit(Bundle savedInstanceState) {

    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
