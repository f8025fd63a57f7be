/*
 * Keeps the pager activity in step with scrolling. On each scroll it sets currentPosition to the
 * first visible page, rewrites the "n/total" indicator and pauses a GSY video tagged
 * "ViewPhotoVideoAdapter" whose page has left view. When scrolling settles it rebinds every page.
 */
package com.pelvario.ttb.adupload;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class ViewPagerScrollListener extends RecyclerView.OnScrollListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;
    final LinearLayoutManager layoutManager;

    ViewPagerScrollListener(AdMakeViewPagerPhotoAndVideoViewActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A full refresh on idle rebinds the pages once scrolling stops, not on every frame.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with the first visible index at 2 out of 5 pages, the indicator reads "3/5".
        activity.currentPosition = layoutManager.findFirstVisibleItemPosition();
        activity.indicatorText.setText(String.valueOf(activity.currentPosition+1) + "/" + activity.mediaEntities.size());
        // A negative play position is skipped, so only a recorded play position is checked.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            int position = GSYVideoManager.instance().getPlayPosition();
            // The tag limits pausing to players started by this pager's adapter.
            if (GSYVideoManager.instance().getPlayTag().equals("ViewPhotoVideoAdapter")) {
                // 正在播放的项滑出可见范围时释放播放器
                if (position < layoutManager.findFirstVisibleItemPosition() || position > layoutManager.findLastVisibleItemPosition()) {
                    GSYVideoManager.onPause();
                }
            }
        }
    }
}
