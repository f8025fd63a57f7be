package com.pelvario.viewlibrary.views.viewpager.indicator.animation;

/**
 * How the selected mark of a PageIndicatorView moves to a new page; XML stores the ordinal.
 */
public enum AnimationType {
    /** Jumps. */
    NONE,
    /** Grows from the unselected size. */
    SCALE,
    /** Slides from the old mark to the new one. */
    SLIDE,
    /** Stretches to the new mark, then pulls its tail after it. */
    WORM
}
