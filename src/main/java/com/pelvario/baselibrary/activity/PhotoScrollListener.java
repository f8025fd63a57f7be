/*
 * On each scroll of the photo/video RecyclerView, sets the activity's currentPosition to the first
 * visible item and updates the one-based indicator. It then checks GSYVideoManager: if the playing
 * item carries the "ViewPhotoVideoAdapter" tag and has left the visible range, the listener either
 * returns from window fullscreen or releases all videos and rebinds the adapter. The layout
 * manager passed in must be the one attached to the RecyclerView, or the visible positions will be
 * wrong.
 */
package com.pelvario.baselibrary.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class PhotoScrollListener extends RecyclerView.OnScrollListener {

    final ViewPagerPhotoAndVideoViewActivity activity;
    final LinearLayoutManager layoutManager;

    PhotoScrollListener(ViewPagerPhotoAndVideoViewActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A partly visible first item still counts; with items 3 and 4 on screen, currentPosition
        // is 3 and the text reads "4/N". When nothing is visible the position is
        // RecyclerView.NO_POSITION (-1), giving "0/N".
        activity. currentPosition = layoutManager.findFirstVisibleItemPosition();
        activity.indicatorText.setText(activity.currentPosition + 1 + "/" + activity.items.size());

        // Only a non-negative play position is compared with the visible range.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            int playPosition = GSYVideoManager.instance().getPlayPosition();
            // Only playback tagged "ViewPhotoVideoAdapter" is handled. The visible range runs from
            // findFirstVisibleItemPosition() to findLastVisibleItemPosition(), inclusive.
            if (GSYVideoManager.instance().getPlayTag().equals("ViewPhotoVideoAdapter") &&
                    (playPosition < layoutManager.findFirstVisibleItemPosition() ||
                            playPosition > layoutManager.findLastVisibleItemPosition())) {
                // When GSYVideoManager.backFromWindowFull(activity) returns true, nothing is released.
                if (GSYVideoManager.backFromWindowFull(activity)) {
                    // For example, with items 2 to 4 visible and playback at 6, the item is out of
                    // range. If the manager leaves window fullscreen here, the method stops.
                    return;
                }
                // 正在播放的条目已滑出可见范围时将播放视频释放
                GSYVideoManager.releaseAllVideos();
                // The full refresh rebinds every item after GSYVideoManager.releaseAllVideos().
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
