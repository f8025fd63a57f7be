/*
 * Keeps the media viewer in step with scrolling. Each scroll step updates currentPosition and the
 * page counter and pauses a video that has scrolled off screen. When scrolling stops, the viewer
 * adapter is rebound.
 */
package com.pelvario.ttb.admake;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class PhotoViewScrollListener extends RecyclerView.OnScrollListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;
    final LinearLayoutManager layoutManager;

    PhotoViewScrollListener(AdMakeViewPagerPhotoAndVideoViewActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // Rebinds every page once the scroll settles.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The first visible index becomes the current page. The label is 1-based, so index 2 of 5
        // items shows 3/5.
        activity.currentPosition = layoutManager.findFirstVisibleItemPosition();
        activity.indicatorText.setText(1 + activity.currentPosition
                + "/" + activity.mediaList.size());
        // A negative play position skips the check. GSYVideoManager.onPause() runs only for the ViewPhotoVideoAdapter
        // tag, with a position above the first visible item or below the last one.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            int playPosition = GSYVideoManager.instance().getPlayPosition();
            if (GSYVideoManager.instance().getPlayTag().equals("ViewPhotoVideoAdapter")
                    && (playPosition < layoutManager.findFirstVisibleItemPosition() ||
                    playPosition > layoutManager.findLastVisibleItemPosition())) {
                GSYVideoManager.onPause();
            }
        }
    }
}
