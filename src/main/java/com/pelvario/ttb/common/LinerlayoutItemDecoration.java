/*
 * Adds a fixed gap above every RecyclerView item except the first, so a vertical list gets spacing
 * without a leading gap.
 */
package com.pelvario.ttb.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinerlayoutItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 keeps the zero offsets set by super, so the list starts flush; the 10 is in
        // pixels because Rect offsets are pixel values.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 10;
        }
    }
}
