/*
 * Turns touches on a RecyclerView into per-item single-tap and long-press callbacks for
 * subclasses. Touch events go to a GestureDetectorCompat. Its TapGestureListener finds the child
 * view under the touch point and passes that child's ViewHolder to the abstract onItemSingleTap or
 * onItemLongPress. The listener only observes: onInterceptTouchEvent returns false, so the events
 * stay with the RecyclerView and its children.
 */
package com.pelvario.ttb.adupload;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public GestureTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new TapGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView,
                                         MotionEvent motionEvent) {
        // The detector is fed here, yet false is returned, so it sees each gesture without taking
        // the touch stream from RecyclerView's own scrolling.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap that lands on no child, such as a gap or padding, finds a null view and
            // triggers no callback.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemSingleTap(viewHolder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemLongPress(viewHolder);
            }
        }
    }

    /**
     * 单击后的回调方法
     *
     * @param viewHolder
     */
    public abstract void onItemSingleTap(RecyclerView.ViewHolder viewHolder);

    /**
     * 长按后的回调方法
     *
     * @param viewHolder
     */
    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);
}
