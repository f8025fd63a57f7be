/*
 * On right-button confirmation, removes the photo at the activity's currentPosition from
 * imageUrls, then refreshes the pager adapter and the indicator text.
 */
package com.pelvario.baselibrary.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

import org.simple.eventbus.EventBus;

class DeletePhotoDialogListener implements SimpleDialog.OnButtonClickListener {
    final ViewPagerPhotoViewActivity activity;

    DeletePhotoDialogListener(ViewPagerPhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {
    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        if (!TextUtils.isEmpty(activity.tag)) {
            // Runs before the removal, so subscribers get the index of the photo being deleted. A
            // null or empty tag skips the post.
            EventBus.getDefault().post(activity.currentPosition,activity.tag);
        }
        activity.imageUrls.remove(activity.currentPosition);
        if (activity.imageUrls.size() == 1) {
            // Once a single photo remains, the view passed to this callback is hidden.
            view.setVisibility(View.GONE);
        }
        activity.adapter.notifyDataSetChanged();
        activity.indicatorText.setText(activity.currentPosition + 1 + "/" + activity.imageUrls.size());
    }
}
