/*
 * Applies a screen size pick in DeviceAddActivity. The entry at options1 in sizeList goes into
 * both tvScreenSize and tvScreen, and the submit state is refreshed.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class DeviceAddOptionPickerListener implements OnOptionsSelectListener {
    final DeviceAddActivity activity;

    DeviceAddOptionPickerListener(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Only the first picker column matters.
        String text = this.activity.sizeList.get(options1);
        this.activity.tvScreenSize.setText(text);
        this.activity.tvScreen.setText(text);
        this.activity.updateSubmitState();
    }
}
