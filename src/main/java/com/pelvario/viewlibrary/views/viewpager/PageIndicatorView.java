/*
 * Draws a row of marks that tracks page selection on a ViewPager. setViewPager registers the view
 * as a page listener and reads the page count and current page. onPageSelected folds the adapter
 * position onto a real index, keeps the old mark's x, and starts an IndicatorAnimation between the
 * old and new marks. onDraw draws the unselected marks, then draws the selected mark from the
 * per-frame fields while the animation runs, or at its own slot otherwise. onPageScrolled is
 * empty, so the marks react only to completed selections, not to drag offsets.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvario.viewlibrary.views.viewpager.indicator.animation.AnimationType;
import com.pelvario.viewlibrary.views.viewpager.indicator.animation.IndicatorAnimation;

/**
 * One mark per real page of the bound ViewPager (a LoopPagerAdapter counts its real items). Each
 * mark is 2 * radius wide and lineHeight high with round ends, marks are padding apart, and the
 * selected mark moves to a new page as animationType says.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    // Written by IndicatorUpdateListener on every animation frame.
    int coordX, coordY, rectRight, rectBottom;
    /**
     * Half the width of each mark in pixels, truncated from the float given to setRadius.
     */
    int radius;
    int sizeWidth, sizeHeight, strokeWidth;
    /**
     * Size of the selected mark in a SCALE animation, read only while the animation runs.
     */
    float scale = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final IndicatorAnimation animation = new IndicatorAnimation(new IndicatorUpdateListener(this));
    private ViewPager viewPager;
    /**
     * Real page count; zero when there is no pager or adapter, so the view measures only its
     * padding and draws nothing.
     */
    private int count;
    /**
     * Selected index, already folded into 0..count-1 by toRealPosition.
     */
    private int selected;
    private float lineHeight;
    private int padding;
    /**
     * Size of unselected marks in SCALE mode, and the scale the SCALE animation starts from.
     */
    private float scaleFactor = 1f;
    private int unselectedColor;
    private int selectedColor;
    private AnimationType animationType = AnimationType.NONE;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataChanged();
    }

    /** Re-reads the page count and the current page from the ViewPager. */
    public void notifyDataChanged() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            count = ((LoopPagerAdapter) adapter).getRealCount();
        } else {
            count = adapter == null ? 0 : adapter.getCount();
        }
        // Must run after count is set, because toRealPosition divides by count.
        selected = viewPager == null ? 0 : toRealPosition(viewPager.getCurrentItem());
        // Layout is requested because the width depends on count.
        requestLayout();
        invalidate();
    }

    public AnimationType toAnimationType(int ordinal) {
        AnimationType[] types = AnimationType.values();
        // An out-of-range ordinal such as -1 or 4 falls back to NONE.
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : AnimationType.NONE;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        requestLayout();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = (int) radius;
        requestLayout();
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = (int) padding;
        requestLayout();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType == null ? AnimationType.NONE : animationType;
        invalidate();
    }

    private int toRealPosition(int position) {
        // Folds a looping position onto the real pages. For example, with count 3, position 7
        // gives 1. A plain adapter's positions are below count and come back unchanged.
        return count == 0 ? 0 : position % count;
    }

    private int markX(int index) {
        // Centre x of a mark. For example, with left padding 0, radius 5 and padding 4, mark 2
        // sits at 5 + 2 * 14 = 33.
        return getPaddingLeft() + radius + index * (2 * radius + padding);
    }

    private int centerY() {
        return getPaddingTop() + Math.round(lineHeight / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With count 3, radius 5 and padding 4, the content width is 30 + 8 = 38. The zero-count
        // case avoids the negative (count - 1) * padding term.
        int width = getPaddingLeft() + getPaddingRight() + (count == 0 ? 0 : count * 2 * radius + (count - 1) * padding);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(lineHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean running = animation.isRunning();
        // In SCALE mode the unselected marks are drawn shrunk by scaleFactor.
        float unselectedScale = animationType == AnimationType.SCALE ? scaleFactor : 1f;
        float halfHeight = lineHeight / 2;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            // In SLIDE and WORM the selected slot also gets an unselected mark, because the
            // selected mark travels away from it. In NONE and SCALE that slot is left for the
            // selected mark.
            if (i != selected || animationType == AnimationType.SLIDE || animationType == AnimationType.WORM) {
                drawMark(canvas, markX(i), centerY(), radius * unselectedScale, halfHeight * unselectedScale);
            }
        }
        // Without this check, a selected mark would be drawn at index 0 even when there are no
        // pages.
        if (count == 0) {
            return;
        }
        paint.setColor(selectedColor);
        if (running && animationType == AnimationType.WORM) {
            rect.set(coordX, coordY, rectRight, rectBottom);
            // The corner uses the unstretched mark size, so the ends stay round however long the
            // worm grows.
            canvas.drawRoundRect(rect, Math.min(radius, halfHeight), Math.min(radius, halfHeight), paint);
        } else if (running && animationType == AnimationType.SLIDE) {
            drawMark(canvas, coordX, coordY, radius, halfHeight);
        } else if (running && animationType == AnimationType.SCALE) {
            drawMark(canvas, markX(selected), centerY(), radius * scale, halfHeight * scale);
        } else {
            drawMark(canvas, markX(selected), centerY(), radius, halfHeight);
        }
    }

    private void drawMark(Canvas canvas, float x, float y, float halfWidth, float halfHeight) {
        rect.set(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        // The corner is the smaller half-side, which gives fully round ends. For example,
        // halfWidth 5 and halfHeight 3 give a corner of 3.
        float corner = Math.min(halfWidth, halfHeight);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }

    @Override
    public void onPageSelected(int position) {
        int realPosition = toRealPosition(position);
        // Landing on another copy of the same real page in a looping adapter starts no animation.
        if (realPosition == selected) {
            return;
        }
        // Read before selected changes; afterwards it would give the destination instead.
        int fromX = markX(selected);
        selected = realPosition;
        // For NONE, start returns without animating, so the mark simply jumps to the new slot.
        animation.start(animationType, fromX, markX(selected), centerY(), radius, Math.round(lineHeight / 2), scaleFactor);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
