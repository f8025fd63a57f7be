/*
 * Detects taps and long presses for ItemClickTouchListener. It finds the RecyclerView child under
 * the touch and passes that view to the owner's ItemClickListener, reading the listener from the
 * owner anew on each event.
 */
package com.pelvario.ttb.adupload;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ItemClickTouchListener owner;
    final RecyclerView recyclerView;

    ItemClickGestureListener(ItemClickTouchListener owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Nothing is reported when the touch misses every child, or when the owner's listener is
        // null.
        if (view != null && owner.listener != null) {
            owner.listener.onItemClick(view);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null && owner.listener != null) {
            owner.listener.onItemLongClick(view);
        }
    }

}
