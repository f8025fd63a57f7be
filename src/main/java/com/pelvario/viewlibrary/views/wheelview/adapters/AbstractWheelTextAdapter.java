package com.pelvario.viewlibrary.views.wheelview.adapters;

import android.content.Context;
import android.util.TypedValue;

/**
 * Items of a WheelView as text.
 */
public abstract class AbstractWheelTextAdapter {

    public static final int DEFAULT_TEXT_SIZE = 18;

    protected final Context context;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getTextSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
    }

    /** Text the wheel draws for the item at index. */
    public CharSequence getText(int index) {
        return getItemText(index);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
