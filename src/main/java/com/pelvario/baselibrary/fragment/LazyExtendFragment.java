/*
 * Defers a fragment's real setup until it is first visible, and wraps all content in an
 * MBaseLayout that switches between loading, empty, error and custom state views. initView builds
 * the wrapper and shows loading, then calls onLazyInit only if the fragment is already visible;
 * otherwise the first setUserVisibleHint(true) does it. The loaded flag limits onLazyInit to once
 * per view lifetime and is cleared in onDestroyView, while started keeps onVisible and onInvisible
 * paired across hint changes and onStart/onStop. After initView, setContentView places layouts
 * inside the wrapper instead of replacing it.
 */
package com.pelvario.baselibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pelvario.baselibrary.R;
import com.pelvario.viewlibrary.mbaselayout.MBaseLayout;

public class LazyExtendFragment extends SuperFragment {

    /**
     * Tri-state record of the last setUserVisibleHint value; STATE_UNSET means no hint arrived
     * yet, so initView falls back to getUserVisibleHint.
     */
    private static final int STATE_UNSET = -1;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_HIDDEN = 0;

    /**
     * Kept from initView so a later visibility-triggered onLazyInit receives the same saved state.
     */
    private Bundle savedBundle;
    private boolean loaded = false;
    private int userVisibleState = STATE_UNSET;
    private boolean started = false;
    /**
     * Package-private so RetryClickListener can reach the layout's custom view when forwarding
     * clicks.
     */
    MBaseLayout baseLayout;

    /**
     * Being final, this setup cannot be skipped; subclasses hook in through onLazyInit instead.
     */
    @Override
    @Deprecated
    protected final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        this.savedBundle = savedInstanceState;
        baseLayout = new MBaseLayout(activity);
        // The retry button inside the wrapper forwards clicks to onCustomViewClick through
        // RetryClickListener.
        baseLayout.findViewById(R.id.mbaselayout_custom_btn).setOnClickListener(new RetryClickListener(this));
        baseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A hint delivered before the view existed wins; with none recorded, the fragment's
        // current hint is used.
        boolean isUserVisible = (userVisibleState == STATE_UNSET)
                ? getUserVisibleHint()
                : userVisibleState == STATE_VISIBLE;
        if (isLazyEnabled()) {
            showLoading();
        }
        // Registers the wrapper as the root view that SuperFragment.onCreateView returns; any
        // layout set after this point goes inside it.
        super.setContentView(baseLayout);

        // Only a visible fragment initialises here; a hidden one waits for
        // setUserVisibleHint(true).
        if (isUserVisible && !loaded) {
            loaded = true;
            onLazyInit(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleState = isVisibleToUser ? STATE_VISIBLE : STATE_HIDDEN;
        // Requires the content view because subclasses fill the wrapper from onLazyInit; before
        // onCreateView the hint is only recorded for initView to pick up.
        if (isVisibleToUser && !loaded && getContentView() != null) {
            loaded = true;
            onLazyInit(savedBundle);
            // Delivers the resume callback that onResume skipped while loaded was false.
            onResumeLazy();
        }
        // Also runs right after a first load, so a newly visible fragment gets onLazyInit,
        // onResumeLazy and then onVisible in that order.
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
        // Requires started to be false so a fragment already made visible by setUserVisibleHint
        // does not get onVisible twice.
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

    /**
     * Once the wrapper is the content view, new layouts are inflated into it instead of replacing
     * it, so the state views stay available.
     */
    @Override
    public void setContentView(int layoutResId) {
        if (getContentView() != null) {
            View content = inflater.inflate(layoutResId, baseLayout, false);
            baseLayout.setContentView(content);
        } else {
            super.setContentView(layoutResId);
        }
    }

    @Override
    public void setContentView(View view) {
        if (getContentView() != null) {
            baseLayout.setContentView(view);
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
        // Lazy lifecycle callbacks fire only after onLazyInit has run for the current view.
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
        // Because loaded is cleared below, a recreated view goes through onLazyInit again.
        if (loaded) {
            onDestroyViewLazy();
        }
        // 重置加载标示
        loaded = false;
    }

    public void showLoading() {
        baseLayout.showLoading();
    }

    public void showLoadingWithMessage(CharSequence message) {
        baseLayout.showLoading(message);
    }

    public void hideLoading() {
        baseLayout.showContent();
    }

    public void showEmpty() {
        showEmptyWithText(0, null, null);
    }

    public void showEmptyDefault() {
        showEmptyWithMessage(0,null);
    }

    public void showEmptyWithText(int icon, CharSequence message,CharSequence buttonText) {
        baseLayout.showEmpty(icon,message,buttonText);
    }

    public void showEmptyWithMessage(int icon, CharSequence message) {
        baseLayout.showEmpty(icon,message);
    }

    public void showErrorWithText(int icon, CharSequence message,CharSequence buttonText) {
        baseLayout.showEmptyWithoutDefaults(icon,message,buttonText);
    }

    public void showError() {
        showNetworkErrorWithText(0, null, null);
    }

    public void showErrorDefault() {
        showErrorWithMessage(0,null);
    }

    public void showNetworkErrorWithText(int icon, CharSequence message,CharSequence buttonText) {
        baseLayout.showInternetException(icon,message,buttonText);
    }

    public void showErrorWithMessage(int icon, CharSequence message) {
        baseLayout.showInternetException(icon,message);
    }

    public void showNoData() {
        showCustomWithText(0, null, null);
    }

    public void showNoDataDefault() {
        showNetworkErrorWithMessage(0,null);
    }

    public void showCustomWithText(int icon, CharSequence message,CharSequence buttonText) {
        baseLayout.showOtherException(icon,message, buttonText);
    }

    public void showNetworkErrorWithMessage(int icon, CharSequence message) {
        baseLayout.showOtherException(icon,message);
    }

    public void showNoDataWithText(int icon, CharSequence message, CharSequence buttonText) {
        baseLayout.showInternetExceptionWithoutDefaults(icon, message, buttonText);
    }

    public void showOtherWithText(int icon, CharSequence message,CharSequence buttonText) {
        baseLayout.showOtherExceptionWithoutDefaults(icon, message, buttonText);
    }

    public void showStateWithTag(int icon, CharSequence message, CharSequence buttonText, String tag) {
        baseLayout.showCustomView(icon, message, buttonText, tag);
    }

    public void setCustomViewContent(View state) {
        baseLayout.showView(state);
    }

    public void setCustomView(View state) {
        baseLayout.addHiddenView(state);
    }

    /**
     * 初始化时是否先显示加载状态，默认为true
     */
    public boolean isLazyEnabled() {
        // Returning false skips the initial loading state, leaving the wrapper in whatever state
        // MBaseLayout starts in.
        return true;
    }

    /**
     * 当布局真正展示给用户时回调
     */
    protected void onVisible() {
    }

    /**
     * 按钮点击回调
     */
    public void onCustomViewClick(View view, View customizedBtn) {
    }

    /**
     * 设置MBaseLayout自定义view是否可点击
     */
    public void setCustomViewEnabled(boolean enabled) {
        // Enabling installs a new CustomViewClickListener on each call; disabling leaves any old
        // listener in place but makes the view unclickable.
        View view = baseLayout.getCustomView();
        if (enabled) {
            view.setEnabled(true);
            view.setClickable(true);
            view.setOnClickListener(new CustomViewClickListener(this));
        } else {
            view.setEnabled(false);
            view.setClickable(false);
        }
    }

    /**
     * 不可见时回调
     */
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
