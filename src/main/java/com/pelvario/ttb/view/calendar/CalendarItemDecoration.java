/*
 * Paints onto the RecyclerView canvas beneath the children. Each visible month-header row gets a
 * 1-pixel strip along its bottom edge.
 */
package com.pelvario.ttb.view.calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin grey line under every month header of the calendar grid.
 */
public class CalendarItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public CalendarItemDecoration() {
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are walked, so a header gets its line only while it is laid
        // out on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (holder != null && holder.getItemViewType() == CalendarItem.TYPE_MONTH) {
                // The strip runs from bottom minus 1 to bottom, one pixel tall inside the child's
                // own bounds.
                c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
