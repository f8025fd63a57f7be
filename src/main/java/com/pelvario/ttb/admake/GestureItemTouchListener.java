/*
 * Turns taps and long presses on RecyclerView rows into ItemClickListener calls. Each intercepted
 * event is fed to a gesture detector, whose ItemTapGestureListener finds the child view under the
 * finger.
 */
package com.pelvario.ttb.admake;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class GestureItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private GestureDetectorCompat gestureDetector;

    ItemClickListener listener;
    public interface ItemClickListener {
        void onItemClick(View view);
        void onItemLongClick(View view);
    }

    public GestureItemTouchListener(RecyclerView rv, ItemClickListener listener) {
        super();
        this.listener = listener;
        gestureDetector = new GestureDetectorCompat(rv.getContext(),
                new ItemTapGestureListener(this,rv));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false means the event is only observed; it still reaches the rows and the
        // list's own scrolling.
        gestureDetector.onTouchEvent(e);
        return false;
    }

}
