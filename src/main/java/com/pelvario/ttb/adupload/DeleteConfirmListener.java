/*
 * Acts on the confirm (right) button of a delete dialog in the photo/video pager; the left button
 * does nothing. It removes the item at the activity's currentPosition from both the global
 * selected list and the activity's own list, then refreshes the pager. It closes the activity once
 * the list is empty. Otherwise it steps the position back, rewrites the "n/total" indicator and
 * posts an EventBus notice.
 */
package com.pelvario.ttb.adupload;

import android.app.Dialog;
import android.view.View;

import com.pelvario.ttb.MainApplication;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;

import org.simple.eventbus.EventBus;

class DeleteConfirmListener implements SimpleDialog.OnButtonClickListener {
    final AdMakeViewPagerPhotoAndVideoViewActivity activity;

    DeleteConfirmListener(AdMakeViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {

    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        //删除该项并刷新页面
        MainApplication.initSdkConfig().getSelectedMedia().remove(activity.currentPosition);
        activity.mediaEntities.remove(activity.currentPosition);
        activity.adapter.notifyDataSetChanged();

        // finish() does not return early, so the scroll and indicator steps below still run.
        if (activity.mediaEntities.size() == 0) {
            activity.finish();
        }

        // Example: deleting index 2 of 4 scrolls to 1, sets currentPosition to 1 and shows "2/3".
        activity.recyclerView.scrollToPosition(activity.currentPosition - 1);
        if (activity.currentPosition > 0) {
            activity.currentPosition--;
        }
        activity.indicatorText.setText((activity.currentPosition + 1) + "/" + activity.mediaEntities.size());
        // Posts an empty string under the tag "ad_make_add_local_media" so subscribers to that tag
        // can react to the removal.
        EventBus.getDefault().post("", "ad_make_add_local_media");
    }
}
