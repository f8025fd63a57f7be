/*
 * Ignores left-button clicks; a right-button click rewrites the activity's indicator as a
 * one-based "current/total" built from currentPosition and items.size().
 */
package com.pelvario.baselibrary.activity;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class CounterUpdateDialogListener implements SimpleDialog.OnButtonClickListener {

    final ViewPagerPhotoAndVideoViewActivity activity;

    CounterUpdateDialogListener(ViewPagerPhotoAndVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view, final Dialog dialog) {
    }

    @Override
    public void onRightClick(View view, final Dialog dialog) {
        // The int addition runs before the string concatenation, so currentPosition 2 with five
        // items gives "3/5".
        activity.indicatorText.setText(activity.currentPosition + 1 + "/" + activity.items.size());
    }
}
