/*
 * Maps index 0..count-1 to the values minValue..maxValue. The text for each item is its value,
 * formatted when format is given, with label appended when it is set. Texts are built on each
 * request rather than stored.
 */
package com.pelvario.viewlibrary.views.wheelview.adapters;

import android.content.Context;

/**
 * The whole numbers from minValue to maxValue, each shown with an optional format (e.g. "%02d")
 * and followed by the label.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        // String.format uses the default locale; for example, "%02d" turns 5 into "05".
        String text = format == null ? Integer.toString(value) : String.format(format, value);
        return label == null ? text : text + label;
    }
}
