/*
 * Gesture callbacks for GestureItemTouchListener. On a single tap or long press, it finds the
 * RecyclerView child under the touch point and passes that view to the outer ItemClickListener. It
 * does nothing when there is no child or no listener.
 */
package com.pelvario.ttb.admake;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ItemTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GestureItemTouchListener outer;
    final RecyclerView recyclerView;

    ItemTapGestureListener(GestureItemTouchListener outer, RecyclerView recyclerView) {
        super();
        this.outer = outer;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            if (outer.listener != null)
                outer.listener.onItemClick(childView);
        }
        // The tap is reported as consumed even when no row or listener was found.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            if (outer.listener != null)
                outer.listener.onItemLongClick(childView);
        }
    }

}
