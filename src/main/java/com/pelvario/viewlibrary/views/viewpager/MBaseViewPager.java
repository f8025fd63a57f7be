/*
 * Extends ViewPager with timed auto-scrolling, wrap-around at the first and last page, and touch
 * handling that decides when a parent may take over a drag. A LoopHandler message, delayed by the
 * interval plus the scroller's duration, calls scrollToNext and then posts itself again, so
 * scrolling continues until stopAutoScroll removes the pending message. dispatchTouchEvent pauses
 * that loop while a finger is down (when stopScrollWhenTouch is set) and applies the slide border
 * mode at the first and last page. Otherwise it locks each gesture to one axis to set the parent's
 * intercept flag. The constructor replaces ViewPager's internal scroller with an AutoScroller
 * through reflection so that the slide duration can be set.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.pelvario.viewlibrary.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MBaseViewPager extends ViewPager {

    public static final int NONE = -1;

    /**
     * Delays are passed to Handler.sendEmptyMessageDelayed, so this is 5000 milliseconds.
     */
    public static final int DEFAULT_INTERVAL = 5000;

    // 轮播的正向方向
    // 自左向右，如：3 -> 2 -> 1
    public static final int DIRECTION_LEFT = 0;
    // 自右向左，如：1 -> 2 -> 3
    public static final int DIRECTION_RIGHT = 1;

    /**
     * 第一张, 向最后一张滑时, 到达最后一张时禁止滑动
     * 最后一张, 向第一张滑时, 到达第一张时禁止滑动
     */
    public static final int BORDER_MODE_DEFAULT = 0;
    /**
     * 到达第一张或最后一张时继续滑动, 跳转到另一端, 并禁止父亲拦截事件
     */
    public static final int BORDER_MODE_SELF = 1;
    /**
     * 到达第一张或最后一张时继续滑动, 允许父亲拦截事件
     */
    public static final int BORDER_MODE_TO_PARENT = 2;

    public static final int ANIMATION_DEFAULT = 0;

    private int interval = DEFAULT_INTERVAL;
    private int direction = DIRECTION_RIGHT;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private int slideBorderMode = BORDER_MODE_DEFAULT;
    private boolean borderAnimation = true;
    private boolean canScroll = true;

    /**
     * Only messages with what == 0 are sent or handled.
     */
    private Handler loopHandler;

    /**
     * autoScrolling is true between start and stop. resumeAutoScroll records that a touch paused
     * the loop and that ACTION_UP or ACTION_CANCEL should restart it.
     */
    private boolean autoScrolling = false;
    private boolean resumeAutoScroll = false;

    /**
     * Used only by the BORDER_MODE_SELF and BORDER_MODE_TO_PARENT checks.
     */
    private float currentX = 0;
    private float downX = 0;
    /**
     * Stays null if the reflective swap in initScroller fails.
     */
    private AutoScroller scroller = null;


    /**
     * touch event 相关信息缓存
     */
    private float lastX;
    private float lastY;
    /**
     * These are sums of absolute per-move deltas since ACTION_DOWN, and comparing them decides
     * which axis the drag locks to.
     */
    private float totalDx;
    private float totalDy;
    /** viewPager 在水平方向拖动 */
    private boolean horizontalDrag = false;
    /** viewPager 在垂直方向拖动 */
    private boolean verticalDrag = false;

    public MBaseViewPager(Context context) {
        this(context, null);
    }

    /**
     * initHandler installs the scroller before readAttributes, because readAttributes may set the
     * scroller's duration.
     */
    public MBaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
        readAttributes(context, attrs);
    }

    private void initHandler() {
        loopHandler = new LoopHandler(this);
        initScroller();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MBaseViewPager);
        int interval = arr.getInteger(R.styleable.MBaseViewPager_MBaseViewPager_interval, DEFAULT_INTERVAL);
        int direction = arr.getInt(R.styleable.MBaseViewPager_MBaseViewPager_direction, DIRECTION_RIGHT);
        boolean cycle = arr.getBoolean(R.styleable.MBaseViewPager_MBaseViewPager_isCycle, true);
        boolean stopScrollWhenTouch = arr.getBoolean(R.styleable.MBaseViewPager_MBaseViewPager_stopScrollWhenTouch, true);
        int slideBorderMode = arr.getInt(R.styleable.MBaseViewPager_MBaseViewPager_slideBorderMode, BORDER_MODE_DEFAULT);
        // A duration of -1 means the attribute was absent, and the scroller's duration is left as
        // it is.
        int scrollDuration = arr.getInt(R.styleable.MBaseViewPager_MBaseViewPager_scrollDuration, -1);
        boolean bvBorderAnimation = arr.getBoolean(R.styleable.MBaseViewPager_MBaseViewPager_isBorderAnimation, true);
        boolean canScroll = arr.getBoolean(R.styleable.MBaseViewPager_MBaseViewPager_canScroll, true);
        arr.recycle();
        setInterval(interval);
        setDirection(direction);
        setCycle(cycle);
        setStopScrollWhenTouch(stopScrollWhenTouch);
        setSlideBorderMode(slideBorderMode);
        if (scrollDuration != -1) {
            setScrollDuration(scrollDuration);
        }
        setBorderAnimation(bvBorderAnimation);
        setCanScroll(canScroll);
    }

    /**
     * 开始轮播
     */
    public void startAutoScroll() {
        if(!canScroll){
            return;
        }
        autoScrolling = true;
        // With the default 5000 ms interval and a scroller duration of 600 ms, the first move
        // comes after 5600 ms.
        scheduleScroll(interval + scroller.getDuration());
    }

    /**
     * 停止轮播
     */
    public void stopAutoScroll() {
        if(!canScroll){
            return;
        }
        autoScrolling = false;
        loopHandler.removeMessages(0);
    }

    /**
     * 发送切换消息
     */
    private void scheduleScroll(int delayTimeInMills) {
        if(!canScroll){
            return;
        }
        // Removing before sending keeps at most one pending message, so repeated starts restart
        // the delay instead of stacking moves.
        loopHandler.removeMessages(0);
        loopHandler.sendEmptyMessageDelayed(0, delayTimeInMills);
    }


    private void initScroller() {
        try {
            // Reflection replaces ViewPager's private mScroller with an AutoScroller that uses
            // ViewPager's own static sInterpolator. On failure, scroller stays null and the
            // duration accessors fall back.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            scroller = new AutoScroller(getContext(), (Interpolator) interpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 滚动到下一项
     */
    public void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        int totalCount;
        // With no adapter, or 1 page or fewer, there is nothing to move to.
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }
        // DIRECTION_LEFT steps down and any other value steps up. With 4 pages, stepping up from
        // page 3 gives 4, which equals the count, so the pager wraps to 0.
        int nextItem = (direction == DIRECTION_LEFT) ? --currentItem : ++currentItem;
        if (nextItem < 0) {
            if (cycle) {
                // When cycle is off, the pager stays on the end page, and later messages keep
                // finding the same border.
                setCurrentItem(totalCount - 1, borderAnimation);
            }
        } else if (nextItem == totalCount) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            }
        } else {
            setCurrentItem(nextItem, true);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!canScroll){
            return super.dispatchTouchEvent(ev);
        }
        int action = MotionEventCompat.getActionMasked(ev);
        // Pausing goes through stopAutoScroll, which also clears the pending message, so no move
        // fires while a finger is down.
        if (stopScrollWhenTouch) {
            // A touch pauses auto scroll and remembers to restart it on ACTION_UP or
            // ACTION_CANCEL.
            if ((action == MotionEvent.ACTION_DOWN) && autoScrolling) {
                resumeAutoScroll = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && resumeAutoScroll) {
                resumeAutoScroll = false;
                startAutoScroll();
            }
        }
        if (slideBorderMode == BORDER_MODE_TO_PARENT || slideBorderMode == BORDER_MODE_SELF) {
            currentX = ev.getX();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = currentX;
            }
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int totalCount = (adapter != null ? adapter.getCount() : 0);
            // True when the finger moved right on the first page or left on the last page,
            // measured from the ACTION_DOWN position.
            if ((currentItem == 0 && downX < currentX)
                    || (currentItem == totalCount - 1 && downX > currentX)) {
                if (slideBorderMode == BORDER_MODE_TO_PARENT) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (totalCount > 1) {
                        // Jumps to the opposite end: with 5 pages, page 0 goes to 4 and page 4
                        // goes to 0.
                        setCurrentItem(totalCount - currentItem - 1, borderAnimation);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returns early, so the axis tracking below is skipped for this event.
                return super.dispatchTouchEvent(ev);

            }
        }
        // 根据累计的横纵滑动距离决定是否允许父亲拦截事件
        switch (ev.getAction()) {
            // Each gesture starts unlocked and first blocks the parent from intercepting.
            case MotionEvent.ACTION_DOWN:
                horizontalDrag = false;
                verticalDrag = false;
                totalDx = totalDy = 0;

                lastX = ev.getX();
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:

                final float x = ev.getX();
                final float y = ev.getY();
                // The first axis whose total wins keeps the lock. For example, moves of (5,2) then
                // (1,6) give totals of 5 vs 2, which locks horizontal, and the later 6 vs 8 does
                // not switch it to vertical.
                final float dx = x - lastX;
                final float dy = y - lastY;
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);
                lastX = x;
                lastY = y;
                if (totalDx > totalDy) {
                    if (!verticalDrag) {
                        horizontalDrag = true;
                    }
                } else if (totalDx < totalDy) {
                    if (!horizontalDrag) {
                        verticalDrag = true;
                    }
                }
                if (horizontalDrag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (verticalDrag) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            // On release, the lock is cleared and the parent may intercept again.
            case MotionEvent.ACTION_UP:
                horizontalDrag = false;
                verticalDrag = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }


    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getDirection() {
        // Any value other than DIRECTION_LEFT is reported as DIRECTION_RIGHT, matching how
        // scrollToNext treats it.
        return (direction == DIRECTION_LEFT ? DIRECTION_LEFT : DIRECTION_RIGHT);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public boolean isBorderAnimation() {
        return borderAnimation;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public int getScrollDuration() {
        // Returns 0 when the scroller swap failed.
        return scroller != null ? scroller.getScrollDuration() : 0;
    }

    public void setScrollDuration(int scrollDuration) {
        if (scroller != null) {
            scroller.setScrollDuration(scrollDuration);
        }
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    public boolean isCanScroll(){
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewPager exceptions are swallowed here, and the event is reported as not intercepted.
        // onTouchEvent below does the same.
        if(canScroll){
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(canScroll){
            try {

                return super.onTouchEvent(ev);
            } catch (Exception e) {

                return false;
            }
        }
        return false;
    }

    /**
     * A Handler on the constructing thread's Looper that drives auto-scroll. It holds the pager
     * through a WeakReference, so a pending message neither keeps the pager alive nor acts once
     * the pager is collected. Each message with what == 0 moves one page and then schedules the
     * next message.
     */
    private static class LoopHandler extends Handler {
        private final WeakReference<MBaseViewPager> pagerRef;

        public LoopHandler(MBaseViewPager bannerViewPager) {
            super();
            pagerRef = new WeakReference<>(bannerViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                MBaseViewPager bannerViewPager = pagerRef.get();
                if (bannerViewPager != null) {
                    bannerViewPager.scrollToNext();
                    // Rescheduling here is what continues the loop. It stops only when
                    // stopAutoScroll removes the message or when scheduleScroll returns early
                    // because canScroll is false.
                    bannerViewPager.scheduleScroll(bannerViewPager.interval + bannerViewPager.scroller.getDuration());
                }
            }
        }

    }

}
