/*
 * Draws a looping three-dot loading animation of fixed size, grey circles sliding rightwards frame
 * by frame while the view is visible. Each onDraw advances the frame and calls invalidate, so the
 * view redraws continuously; when not visible it returns before invalidating and the loop stops.
 */
package com.pelvario.viewlibrary.views.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Load view
 */
public class MBaseLoadMoreView extends View {

    private Paint paint;
    private float width = 80f;
    private float height = 12f;
    private float radius = 6f;
    private float centerX;
    private float centerY;
    private float spacing;
    private float travel;


    /**
     * frameIndex runs from 0 through 50 inclusive, 51 frames per cycle.
     */
    private final int frameCount = 50;
    private int frameIndex = 0;

    private float offsetA;
    private float offsetB;
    private float dotX;

    public MBaseLoadMoreView(Context context) {
        this(context, null);
    }

    public MBaseLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * Scales the dp sizes in place, so it must run only once. At density 2: width 160, height 24,
     * radius 12, centre (80, 12), spacing 24, travel 136.
     */
    private void applyDensity(Context context) {
        width *= getDensity(context);
        height *= getDensity(context);
        radius *= getDensity(context);
        centerX = width / 2;
        centerY = height / 2;
        spacing = radius * 2;
        travel = width - radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent specs are ignored; the size is always the scaled width and height, truncated
        // to whole pixels.
        setMeasuredDimension((int) width, (int) height);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.reset();
        paint.setColor(Color.parseColor("#cccccc"));
        paint.setAntiAlias(true);
        applyDensity(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() != VISIBLE) {
            return;
        }
        // The first two dots slide one spacing per cycle: at density 2 they go from 56 and 80 to
        // 80 and 104.
        offsetA = frameIndex * spacing / frameCount;
        canvas.drawCircle(centerX - radius * 2 + offsetA, centerY, radius, paint);
        canvas.drawCircle(centerX + offsetA, centerY, radius, paint);

        offsetB = frameIndex * travel / frameCount;
        // At density 2 the third dot starts at 104 and passes the right edge by frame 24; from
        // frame 25 it starts at -12 and reaches 56 at frame 50, where the first dot begins, so the
        // cycle joins up.
        if (frameIndex < frameCount / 2) {
            dotX = centerX + radius * 2 + offsetB;
        } else {
            dotX = -radius + offsetB - travel / 2;
        }
        canvas.drawCircle(dotX, centerY, radius, paint);

        if (frameIndex == frameCount) {
            frameIndex = 0;
        } else {
            frameIndex++;
        }
        invalidate();
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }
}
