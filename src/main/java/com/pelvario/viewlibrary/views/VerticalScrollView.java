/*
 * A ScrollView that declines to intercept a gesture it judges horizontal, so a nested horizontal
 * scroller receives it. The down position is kept in downX and downY, and each move is compared
 * against it.
 */
package com.pelvario.viewlibrary.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView加一个触摸监听事件，
 * 让ScrollView优先处理上下滑动事件，否则不拦截时间继续让里面的子View去处理
 */

public class VerticalScrollView extends ScrollView {

    private float downX = 0,downY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:{
                downX = x;
                downY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                //这里利用按下时的X,Y坐标downX与downY和当前触摸时的X,Y坐标比较,
                //水平偏移量加50后大于垂直偏移量即视为水平滑动
                float dx = Math.abs(x - downX)+50;
                // Example: down at (100,100) and a move to (130,190) gives dx 30+50=80 and dy 90,
                // so the ScrollView may take the gesture; a move to (160,120) gives 110 > 20, so
                // it returns false.
                float dy = Math.abs(y - downY);
                if(dx > dy){//判定为水平滑动,不拦截事件，让下面的水平滑动控件处理事件
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

}
