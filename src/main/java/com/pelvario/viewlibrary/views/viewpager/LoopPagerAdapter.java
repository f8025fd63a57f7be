/*
 * Base pager adapter backed by a list that can loop. In infinite mode it reports Integer.MAX_VALUE
 * pages and maps each page back to a list item by remainder.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.content.Context;

import java.util.ArrayList;

public abstract class LoopPagerAdapter<T> extends BasePagerAdapter {

    private boolean infinite;
    protected Context context;
    protected ArrayList<T> items;

    public boolean isInfinite() {
        return infinite;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public LoopPagerAdapter(Context context) {
        this(context, true);
    }

    public LoopPagerAdapter(Context context, boolean infinite) {
        this.context = context;
        this.infinite = infinite;

        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return infinite ? Integer.MAX_VALUE : items.size();
    }

    public int getRealCount() {
        return items.size();
    }

    /**
     * Returns -1 for an empty list, which also keeps the remainder from dividing by zero. With 3
     * items in infinite mode, page 7 maps to 7 % 3 = 1; in finite mode the position is returned
     * unchanged.
     */
    public int getRealPosition(int position) {
        if (getRealCount() == 0)
            return -1;
        return infinite ? position % getRealCount() : position;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: every item counts as changed, so pages are recreated
        return -2;
    }

}
