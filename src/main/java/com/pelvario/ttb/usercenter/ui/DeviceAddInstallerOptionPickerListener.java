/*
 * Applies a screen size pick in DeviceAddInstallerActivity. The size at options1 in screenSizes is
 * written to both screenSizeView and screenView, then the request bean is synced.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class DeviceAddInstallerOptionPickerListener implements OnOptionsSelectListener {
    final DeviceAddInstallerActivity activity;

    DeviceAddInstallerOptionPickerListener(DeviceAddInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Only the first picker column is used.
        String size = this.activity.screenSizes.get(options1);
        this.activity.screenSizeView.setText(size);
        this.activity.screenView.setText(size);
        this.activity.syncRequestBean();
    }
}
