/*
 * Implements drag-to-delete for the selected-media list. Items begin dragging on long press, and
 * an item pulled at least 200 pixels up or down is marked for deletion and removed once the finger
 * lifts. ItemTouchHelper drives it in order: onSelectedChanged marks the optional SwipeListener
 * active, onChildDraw checks the offset on each frame, getAnimationDuration signals the release,
 * and clearView resets everything. The deleteOnRelease flag links the release to the next
 * onChildDraw, and removal edits the list held by MainApplication.
 */
package com.pelvario.ttb.adupload;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.utillibrary.utils.LogUtils;

public class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    private AdUploadActivity.SelectMediaListAdapter adapter;
    /**
     * Set when the finger lifts. A later onChildDraw reads it as "released", and both
     * resetSwipeState paths clear it.
     */
    private boolean deleteOnRelease;
    private int swipeOffset;
    private int swipeStartOffset;
    private SwipeListener swipeListener;

    public SwipeDeleteCallback(AdUploadActivity.SelectMediaListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions and swiping is off, so onSwiped has no work
        // and deletion goes only through the drag path.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.notifyDataSetChanged();
        resetSwipeState();
        if (swipeListener != null) {
            swipeListener.onSwipeFinished();
        }
    }

    private void resetSwipeState() {
        if (swipeListener != null) {
            swipeListener.setDeleteHighlight(false);
            swipeListener.setActive(false);
        }
        deleteOnRelease = false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (null == swipeListener) return;
        LogUtils.log("=====================dY=================" + dY);
        // Only vertical distance counts. For example, a dY of -250 shows the border and highlight,
        // a dY of 150 hides them, and horizontal movement alone never reaches this branch.
        if (Math.abs(dY) >= 200) {
            swipeListener.setDeleteHighlight(true);
            viewHolder.itemView.findViewById(R.id.tv_del_border).setVisibility(View.VISIBLE);
            // This is true on frames drawn after release while the item is still 200 or more
            // pixels away, so letting go inside the zone deletes the item instead of letting it
            // settle back.
            if (deleteOnRelease) {
                // 当前拖动状态下，拖到删除区域，并且手指已释放，执行真正删除的操作
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                // The position is read after the data removal but before the adapter is notified,
                // so the same index serves both calls.
                MainApplication.getInstance().getSelectedMedia().remove(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                resetSwipeState();
                return;
            }
        } else {
            viewHolder.itemView.findViewById(R.id.tv_del_border).setVisibility(View.GONE);
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                swipeListener.setActive(false);
            }
            swipeListener.setDeleteHighlight(false);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && null != swipeListener) {
            swipeListener.setActive(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this duration when a released item starts animating back, so
        // this call serves as the release signal for onChildDraw.
        deleteOnRelease = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    interface SwipeListener {
        void onSwipeFinished();

        void setDeleteHighlight(boolean isHighlight);

        void setActive(boolean isActive);
    }

    /**
     * With no listener set, onChildDraw returns at once and skips both the delete handling and the
     * default item translation.
     */
    void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }
}
