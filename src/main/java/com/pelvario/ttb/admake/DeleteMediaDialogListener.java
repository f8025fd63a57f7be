/*
 * Confirms deletion in the media viewer. The right button removes the media at the activity's
 * current position from both the application-wide selection and the activity's list, refreshes the
 * adapter and steps the position back by one. It then updates the counter and posts an event. The
 * left button does nothing.
 */
package com.pelvario.ttb.admake;

import android.app.Dialog;
import android.view.View;

import com.pelvario.ttb.MainApplication;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;

import org.simple.eventbus.EventBus;

class DeleteMediaDialogListener implements SimpleDialog.OnButtonClickListener {

    final AdMakeViewPagerPhotoAndVideoViewActivity activity;

    DeleteMediaDialogListener(AdMakeViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {

    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        // The same index is removed from both lists, so the two lists must stay in the same order.
        MainApplication.getInstance().getSelectedMedia().remove(activity.currentPosition);
        activity.mediaList.remove(activity.currentPosition);
        activity.adapter.notifyDataSetChanged();
        if (activity.mediaList.size() == 0) {
            activity.finish();
        }
        activity.photoList.scrollToPosition(activity.currentPosition - 1);
        if (activity.currentPosition > 0) {
            activity.currentPosition -= 1;
        }

        // The counter is 1-based: deleting index 2 of four items leaves three items, moves the
        // position to 1, and shows "2/3".
        activity.indicatorText.setText((activity.currentPosition + 1) + "/" + activity.mediaList.size());

        EventBus.getDefault().post("", "ad_make_add_local_media");
    }
}
