/*
 * Keeps position in item units, where item height is twice the text size. A drag changes it by the
 * finger's movement divided by the item height. On release, a fling computes how far the wheel
 * would travel, and a startScroll to the nearest whole item replaces that fling. computeScroll
 * copies the scroller's pixel offset back into position on each frame. When the scroller is done
 * and no finger is down, it snaps position to getCurrentItem and reports the finish. The scrolling
 * flag pairs each started call with one finished call.
 */
package com.pelvario.viewlibrary.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.pelvario.viewlibrary.views.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: the items of the adapter are drawn as text rows, the centre row between
 * two lines is the current item. Dragging and flinging scroll it, and it always settles on a whole
 * item before the scroll listeners are told that scrolling finished.
 */
public class WheelView extends View {

    /**
     * Minimum length of the snap scroll, in milliseconds.
     */
    private static final int SNAP_MILLIS = 200;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int ITEM_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    /** Marks set by the date picker so its listener knows which wheel stopped. */
    public boolean isYear;
    public boolean isMonth;

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * Non-null only while a finger is down; computeScroll treats null as "released" before it
     * reports a finish.
     */
    private VelocityTracker velocityTracker;
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * Set on ACTION_DOWN and cleared only after the finish is reported, so repeated touches during
     * one scroll do not report a second start.
     */
    private boolean scrolling;
    /** Current item, fractional while scrolling; unbounded when cyclic. */
    private float position;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // The text size sets the item height, which is why layout is requested afterwards.
        paint.setTextSize(adapter.getTextSizePx());
        // A non-cyclic wheel rounds position and clamps it to the new range. For example, position
        // 7 with 5 items becomes 4.
        moveTo(cyclic ? position : Math.round(position));
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Turning cyclic off clamps a position that has run past either end back into range.
        moveTo(position);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        // The double modulo folds negative cyclic positions into range. For example, with count
        // 12, position -1 gives -1 % 12 = -1, then (-1 + 12) % 12 = 11.
        return count == 0 ? 0 : ((Math.round(position) % count) + count) % count;
    }

    public void setCurrentItem(int index) {
        // Stops a running scroll so that computeScroll does not overwrite the new index on the
        // next frame.
        scroller.forceFinished(true);
        moveTo(index);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // A 36 px text gives 72 px rows. The minimum of 1 keeps the divisions by item height safe.
        return Math.max(1, (int) (paint.getTextSize() * 2));
    }

    private void moveTo(float newPosition) {
        // With no items, max(0, min(x, -1)) pins position to 0.
        position = cyclic ? newPosition : Math.max(0, Math.min(newPosition, getItemsCount() - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(adapter.getText(i).toString()));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        // Draws visibleItems + 3 rows, starting one row above the visible ones, so rows that are
        // partly visible at the edges still appear. For example, position 2.4 with 5 visible items
        // draws rows -1 to 6.
        int first = (int) Math.floor(position) - visibleItems / 2 - 1;
        for (int i = first; i <= first + visibleItems + 2; i++) {
            // A non-cyclic wheel skips the rows outside the adapter.
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            // Any row within half an item of position takes the selected color.
            paint.setColor(Math.abs(i - position) < 0.5f ? SELECTED_COLOR : ITEM_COLOR);
            // Wraps row indexes for a cyclic wheel; for example, with 12 items, row -1 shows item
            // 11.
            CharSequence text = adapter.getText(((i % count) + count) % count);
            canvas.drawText(text.toString(), getWidth() / 2f, centerY + (i - position) * itemHeight + baseline, paint);
        }
        paint.setColor(LINE_COLOR);
        // These two lines, one item height apart, frame the centre row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means a disabled or empty wheel does not consume the gesture.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling or snap so the finger takes over the wheel.
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down decreases position. A 72 px drag with 72 px rows moves the wheel
                // back by exactly one item.
                moveTo(position - (event.getY() - lastY) / getItemHeight());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int itemHeight = getItemHeight();
                // The scroller works in pixels; for example, position 3.5 with 72 px rows starts
                // at 252.
                int start = Math.round(position * itemHeight);
                int max = cyclic ? Integer.MAX_VALUE / 2 : (getItemsCount() - 1) * itemHeight;
                // The velocity is negated because position grows when the finger moves up.
                scroller.fling(0, start, 0, (int) -velocityTracker.getYVelocity(), 0, 0, cyclic ? -max : 0, max);
                // The fling only gives the distance; the scroll ends on the nearest whole item.
                int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                // For example, a fling ending at 300 with 72 px rows ends the scroll at 288, which
                // is item 4. A slow release still takes 200 ms.
                scroller.startScroll(0, start, 0, end - start, Math.max(SNAP_MILLIS, scroller.getDuration()));
                velocityTracker.recycle();
                // Clearing the tracker marks the finger as lifted, which lets computeScroll report
                // the finish.
                velocityTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // moveTo invalidates, so each drawn frame leads to another computeScroll until the scroll
        // ends.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY() / (float) getItemHeight());
        } else if (scrolling && velocityTracker == null) {
            // Snaps to a whole index and wraps cyclic positions back into 0..count-1, so position
            // stays small between scrolls.
            position = getCurrentItem();
            scrolling = false;
            invalidate();
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
