/*
 * Draws a badge over another view. bindTarget replaces the target in its parent with a FrameLayout
 * that holds the target and this view, both filling it, so the badge canvas matches the target's
 * size. The setters store the text, text size and offsets, then call invalidate. onDraw reads
 * those values and paints either a dot or a rounded pill with centred text, anchored at the
 * top-right corner and inset by the offsets.
 */
package com.pelvario.viewlibrary.views.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Badge view laid over its target: bindTarget puts the target and this view into one FrameLayout
 * at the target's place, and the badge is drawn at the top-right corner.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    /**
     * null draws nothing, "" draws a dot, and any other text draws a pill.
     */
    private String text;
    /**
     * Pixels inward from the right edge (offsetX) and down from the top (offsetY); both start at
     * 0.
     */
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#FFE84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default 11sp text size also sets the dot radius and the pill height used in onDraw.
        textPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 11));
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // Without a parent nothing is wrapped, and this view stays unattached; it is still
        // returned for chaining.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            // The box takes the target's original params and index, so it fills the target's old
            // place. The target is removed first because a view can have only one parent.
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout box = new FrameLayout(getContext());
            parent.addView(box, index, params);
            box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // For example, 0 gives null and hides the badge, 7 gives "7", and 120 gives "99+".
        return setBadgeText(number <= 0 ? null : number > 99 ? "99+" : String.valueOf(number));
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSp) {
        // With isSp false the size is taken as raw pixels.
        textPaint.setTextSize(isSp ? toPx(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        // With isDp false the offsets are taken as raw pixels.
        this.offsetX = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            return;
        }
        // offsetX moves the badge's right edge inward from the view's right edge.
        float right = getWidth() - offsetX;
        if (text.isEmpty()) {
            // The dot radius is a third of the text size. For example, 11sp at density 3 is 33px,
            // giving an 11px radius, centred 11px in from the right and 11px below offsetY.
            float radius = textPaint.getTextSize() / 3;
            canvas.drawCircle(right - radius, offsetY + radius, radius, backgroundPaint);
            return;
        }
        // The pill height is 1.4 times the text size, so 33px gives 46.2px. The width is the text
        // width plus half the height, but never less than the height, so very short text gives a
        // circle.
        float height = textPaint.getTextSize() * 1.4f;
        float width = Math.max(height, textPaint.measureText(text) + height / 2);
        badgeRect.set(right - width, offsetY, right, offsetY + height);
        // A corner radius of half the height makes fully rounded ends.
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // the pill's middle line.
        float baseline = badgeRect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
