/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows an animated loading image
 * while a refresh runs. The layout drives it through onStateChanged and onFinish. Pulling or
 * refreshing hides an optional outside view passed in through setView. The idle state, a cancelled
 * pull and onFinish show that view again. The Refreshing state starts the frame animation held in
 * the image, and onFinish stops it. The other callbacks are left empty.
 */
package com.pelvario.ttb.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvario.ttb.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView refreshImage;
    private AnimationDrawable pullAnimation;
    private boolean isRefreshing = false;
    private AnimationDrawable loadingAnimation;

    public CustomRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout to the header itself, so the
        // returned view is this and the lookup below searches the header's own children.
        View view=inflate(context, R.layout.widget_custom_refresh_header, this);
        refreshImage = (ImageView) view.findViewById(R.id.iv_refresh_header);
        refreshImage.setImageResource(R.drawable.pull_loading);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int extra) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extra) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extra) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extra) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extra) {

    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                setViewVisible(View.VISIBLE);
                break;
            case PullDownToRefresh:
                setViewVisible(View.GONE);
                break;
            case PullDownCanceled:
                setViewVisible(View.VISIBLE);
                break;
            case Refreshing:
                // pull_loading must be an animation-list drawable, or the cast on the next line
                // throws ClassCastException.
                refreshImage.setImageResource(R.drawable.pull_loading);
                // The drawable is read after it is set, so the stored reference is the one the
                // ImageView shows, and onFinish can stop it.
                loadingAnimation = (AnimationDrawable) refreshImage.getDrawable();
                loadingAnimation.start();
                setViewVisible(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (pullAnimation != null && pullAnimation.isRunning()) {
            pullAnimation.stop();
        }
        // This check also covers a finish that comes before any refresh, when loadingAnimation is
        // still null.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        isRefreshing = false;
        setViewVisible(View.VISIBLE);
        // Zero is the extra delay the layout waits before closing the header, so the header closes
        // at once.
        return 0;
    }

    /**
     * 设置headerView
     *
     * @param view
     */
    public void setView(View view) {
        headerView = view;
    }

    private View headerView;

    /**
     * 设置view的显示或隐藏
     *
     * @param visibility
     */
    private void setViewVisible(int visibility) {
        // Until setView is called, headerView is null and visibility changes are ignored.
        if (headerView != null) {
            headerView.setVisibility(visibility);
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled, rather
        // than stretching.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
