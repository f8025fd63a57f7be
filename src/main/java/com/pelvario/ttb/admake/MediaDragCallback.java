/*
 * Lets selected media items be long-press dragged in any direction and deleted by dropping them
 * far enough up or down. onSelectedChanged, onChildDraw, getAnimationDuration and clearView share
 * the dragging flag. They report drag start, delete-zone entry and drag end to a
 * DragStateListener. A deletion removes the entry from MainApplication's selected media list and
 * then tells the adapter.
 */
package com.pelvario.ttb.admake;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.LogUtils;

public class MediaDragCallback extends ItemTouchHelper.Callback {


    /**
     * Told when a drag starts and stops, when the item enters or leaves the delete zone, and when
     * each drag ends.
     */
    interface DragStateListener {
        void onDragActive(boolean dragActive);
        void onDragFinished();
        void onDeleteZoneActive(boolean active);
    }

    private DragStateListener dragStateListener;
    private AdResourceUploadActivity.SelectMediaListAdapter adapter;
    public MediaDragCallback(AdResourceUploadActivity.SelectMediaListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag covers all four directions and the swipe flags are 0, so ItemTouchHelper never
        // swipes an item.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |ItemTouchHelper.RIGHT,
                0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Every move is accepted without reordering any data; clearView rebinds the whole list
        // afterwards.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Runs once the released item has settled. super restores the view, the adapter rebinds all
     * rows, and the drag state is reset before onDragFinished is called.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.notifyDataSetChanged();
        resetDragState();
        if (dragStateListener != null) {
            dragStateListener.onDragFinished();
        }
    }

    /**
     * Turns off both listener states and clears dragging, so the next drag starts outside the
     * delete zone.
     */
    private void resetDragState() {
        if (dragStateListener != null) {
            dragStateListener.onDeleteZoneActive(false);
            dragStateListener.onDragActive(false);
        }
        dragging = false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        // With no listener set, the method returns before super.onChildDraw, so the dragged item
        // is not moved on screen. setDragStateListener must be called first.
        if (dragStateListener == null) {
            return;
        }
        LogUtils.log((Object) ("=====================dY=================" + dY));
        // The delete zone begins at 200 pixels of vertical travel in either direction. At dY -250
        // with the finger down, only the border shows. After release, getAnimationDuration sets
        // dragging, so the next draw at that offset removes the item. Dropped at dY 150, the item
        // is outside the zone and animates back.
        if (Math.abs(dY) >= 200) {
            // Dragged into the delete zone
            dragStateListener.onDeleteZoneActive(true);
            viewHolder.itemView.findViewById(R.id.tv_del_border).setVisibility(View.VISIBLE);
            if (dragging) {
                // Dropped inside the delete zone: remove the item and reset the drag state
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                // The entry is removed from the list before notifyItemRemoved, so the adapter's
                // count already matches the change.
                MainApplication.getInstance().getSelectedMedia().remove(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                resetDragState();
                return;
            }
        } else {
            // OUTSIDE OF DELETE ZONE

            viewHolder.itemView.findViewById(R.id.tv_del_border).setVisibility(View.GONE);

            // An invisible item has already been removed, so the drag is reported as inactive.
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragStateListener.onDragActive(false);
            }

            dragStateListener.onDeleteZoneActive(false);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    void setDragStateListener(DragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Only the drag state is reported to the listener; every state still goes to super.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (dragStateListener != null) {
                dragStateListener.onDragActive(true);
            }

        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    private int lastDirection;
    private int lastOffset;

    /**
     * Set when the release animation is requested and cleared by resetDragState; onChildDraw
     * deletes only while it is true.
     */
    private boolean dragging;

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
                                     float animateDy) {
        // The drop animation has started; onChildDraw deletes the item if it is in the delete zone
        dragging = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }
}
