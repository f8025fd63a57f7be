package com.pelvario.viewlibrary.views.badgeview;

/**
 * A badge (red dot, number or short text) drawn over a target view; setters chain.
 */
public interface Badge {

    /** Number badge; 0 or less hides it, above 99 shows "99+". */
    Badge setBadgeNumber(int number);

    /** Text badge; null hides it, "" shows a plain dot. */
    Badge setBadgeText(String text);

    Badge setBadgeTextSize(float size, boolean isSp);

    /** Distance of the badge from the target's top-right corner. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDp);
}
