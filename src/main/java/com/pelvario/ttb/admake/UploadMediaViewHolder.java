/*
 * Handles touches on the upload media list: a click opens the photo/video viewer at the tapped
 * item, and a long press starts a drag through the activity's ItemTouchHelper.
 */
package com.pelvario.ttb.admake;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

//给item项增加了点击事件处理
class UploadMediaViewHolder extends ItemClickTouchListener {
    final AdResourceUploadActivity activity;

    UploadMediaViewHolder(AdResourceUploadActivity activity, RecyclerView mediaRecycler) {
        super(mediaRecycler);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        holder.getAdapterPosition();

        Intent intent = new Intent(activity, AdMakeViewPagerPhotoAndVideoViewActivity.class);
        // The extra key is currentPostion as written here; the viewer has to read exactly this
        // key.
        intent.putExtra("currentPostion", holder.getAdapterPosition());
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder) {
        activity.itemTouchHelper.startDrag(holder);
    }
}
