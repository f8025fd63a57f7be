/*
 * Reports clicks and long clicks on RecyclerView items, passing the item's View through
 * ItemClickListener. Touches go to a GestureDetectorCompat driven by ItemClickGestureListener,
 * which reads the listener field back from this object.
 */
package com.pelvario.ttb.adupload;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class ItemClickTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View view);
        void onItemLongClick(View view);
    }

    private GestureDetectorCompat gestureDetector;

    /**
     * Package-visible so that ItemClickGestureListener can read it; a null value silences both
     * callbacks.
     */
    ItemClickListener listener;

    public ItemClickTouchListener(RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new ItemClickGestureListener(this, recyclerView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Returning false keeps the detector a passive observer of the touch stream.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }
}
