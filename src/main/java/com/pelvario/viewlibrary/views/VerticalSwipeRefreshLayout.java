package com.pelvario.viewlibrary.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 此类为 SwipeRefreshLayout 的派生类。
 *  由于 SwipeRefreshLayout 默认处理垂直方向和水平方向的滑动事件。也因为此，
 *  当需要处理水平方向的滑动事件（如 ViewPager）时，就会出现左右滑动时导致 SwipeRefreshLayout 的 onRefresh 也被触发的问题，
 *  导致与可水平滑动的控件发生对事件的争夺的问题。
 *  为了解决此问题，可以使用此控件代替 SwipeRefreshLayout 。
 */

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    //被判定为滑动的最小距离（通过系统获取）
    private int touchSlop;
    /**
     * Only X is recorded; vertical distance plays no part in the check below.
     */
    private float downX;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //拿到系统中的最小滑动距离
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Already in pixels, scaled for screen density.
        touchSlop = configuration.getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            // Example: with touchSlop 24, a horizontal move of more than 84px is left to the
            // children; the extra 60 is raw pixels.
            case MotionEvent.ACTION_MOVE:
                //当水平（X轴）的位移大于最小滑动距离加60时，
                // 说明此次事件为水平滑动，
                // 不需要 SwipeRefreshLayout 响应此事件
                if (Math.abs(event.getX() - downX) > touchSlop + 60)
                    return false;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
