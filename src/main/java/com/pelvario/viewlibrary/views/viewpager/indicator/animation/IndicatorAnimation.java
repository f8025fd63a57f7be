package com.pelvario.viewlibrary.views.viewpager.indicator.animation;

import android.animation.ValueAnimator;

/**
 * Animates the selected mark of a page indicator from one mark to another and reports each frame
 * to a Listener.
 */
public class IndicatorAnimation implements ValueAnimator.AnimatorUpdateListener {

    private static final long DURATION_MILLIS = 350;

    public interface Listener {
        void onUpdateCoords(int coordX, int coordY);

        void onUpdateRect(int rectLeft, int rectTop, int rectRight, int rectBottom);

        void onUpdateRadius(int radius);

        void onUpdateSize(int sizeWidth, int sizeHeight);

        void onUpdateSizeAndRadius(int sizeWidth, int sizeHeight, int stroke);

        void onUpdateScale(float scale);
    }

    private final Listener listener;
    private ValueAnimator animator;
    private AnimationType type;
    private int fromX, toX, centerY, halfWidth, halfHeight;
    private float minScale;

    public IndicatorAnimation(Listener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * Moves the mark from the centre fromX to toX on the line centerY. A mark is halfWidth by
     * halfHeight around its centre; SCALE grows it from minScale to 1.
     */
    public void start(AnimationType type, int fromX, int toX, int centerY, int halfWidth, int halfHeight, float minScale) {
        if (animator != null) {
            animator.cancel();
        }
        if (type == null || type == AnimationType.NONE) {
            return;
        }
        this.type = type;
        this.fromX = fromX;
        this.toX = toX;
        this.centerY = centerY;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
        this.minScale = minScale;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MILLIS);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        switch (type) {
            case SCALE:
                listener.onUpdateScale(minScale + (1 - minScale) * fraction);
                break;
            case SLIDE:
                listener.onUpdateCoords(fromX + Math.round((toX - fromX) * fraction), centerY);
                break;
            case WORM:
                // The head reaches the new mark in the first half, the tail follows in the second.
                int head = fromX + Math.round((toX - fromX) * Math.min(1f, 2 * fraction));
                int tail = fromX + Math.round((toX - fromX) * Math.max(0f, 2 * fraction - 1));
                listener.onUpdateRect(Math.min(head, tail) - halfWidth, centerY - halfHeight,
                        Math.max(head, tail) + halfWidth, centerY + halfHeight);
                break;
            default:
                break;
        }
    }
}
