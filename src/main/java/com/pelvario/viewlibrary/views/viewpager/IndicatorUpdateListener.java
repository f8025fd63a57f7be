/*
 * Receives values from an indicator animation and writes them straight into the
 * PageIndicatorView's fields. Each callback ends with invalidate, so the view redraws with the new
 * values.
 */
package com.pelvario.viewlibrary.views.viewpager;

import com.pelvario.viewlibrary.views.viewpager.indicator.animation.IndicatorAnimation;

class IndicatorUpdateListener implements IndicatorAnimation.Listener {

    final PageIndicatorView indicatorView;

    IndicatorUpdateListener(PageIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public void onUpdateCoords(int coordX, int coordY) {
        indicatorView.coordX = coordX;
        indicatorView.coordY = coordY;
        indicatorView.invalidate();
    }

    /**
     * The rectangle's left and top edges reuse coordX and coordY, so rectangle and coordinate
     * updates overwrite the same fields.
     */
    @Override
    public void onUpdateRect(int rectLeft, int rectTop, int rectRight, int rectBottom) {
        indicatorView.coordX = rectLeft;
        indicatorView.coordY = rectTop;
        indicatorView.rectRight = rectRight;
        indicatorView.rectBottom = rectBottom;
        indicatorView.invalidate();
    }

    @Override
    public void onUpdateRadius(int radius) {
        indicatorView.radius = radius;
        indicatorView.invalidate();
    }

    @Override
    public void onUpdateSize(int sizeWidth, int sizeHeight) {
        indicatorView.sizeWidth = sizeWidth;
        indicatorView.sizeHeight = sizeHeight;
        indicatorView.invalidate();
    }

    @Override
    public void onUpdateSizeAndRadius(int sizeWidth, int sizeHeight, int stroke) {
        indicatorView.sizeWidth = sizeWidth;
        indicatorView.sizeHeight = sizeHeight;
        indicatorView.strokeWidth = stroke;
        indicatorView.invalidate();
    }

    /**
     * Scale is the only value passed as a float; the other callbacks pass ints.
     */
    @Override
    public void onUpdateScale(float scale) {
        indicatorView.scale = scale;
        indicatorView.invalidate();
    }

}
