/*
 * Fixed size, spacing, corner radius, text size and timing values for a plain dialog, plus a
 * shadow switch. All are compile-time constants, so code in other modules keeps an old value until
 * it is rebuilt.
 */
package com.pelvario.viewlibrary;

/**
 * 普通对话框的常规size配置
 */

public class DialogDimens {
    public static final  boolean ENABLE_SHADOW =true;
    public static final int DIALOG_WIDTH =150;       //对话框的宽度
    public static final int DIALOG_HEIGHT  = 270;     //对话框的高度
    public static final int DIALOG_MAX_HEIGHT = 360;
    public static final int ANIMATION_DURATION = 1000;
    public static final int CORNER_RADIUS = 100;       //对话框的圆角
    public static final int PADDING_LARGE =50;
    public static final int PADDING_SMALL =15;
    public static final int BUTTON_HEIGHT = 30;
    public static final int MARGIN_SMALL = 15;
    public static final int MARGIN_MEDIUM = 15;
    public static final int TEXT_SIZE = 40;
}
