/*
 * Handles the two buttons of the city-switch dialog for the index fragment. Both buttons store
 * "isClick" as true in the app config and dismiss the dialog; the right button also adopts the
 * located city and reloads the device list from its first page.
 */
package com.pelvario.ttb.main;

import android.app.Dialog;
import android.view.View;

import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;

class CitySelectDialogListener implements SimpleDialog.OnButtonClickListener {
    final IndexFragment indexFragment;

    CitySelectDialogListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {
        AppConfigManager.getInstance().put("isClick", true);
        dialog.dismiss();
    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        AppConfigManager.getInstance().put("isClick", true);
        // The located city is read from config three times, so the stored user selection, the
        // fragment's selectedCity and the visible city label all end up with the same value.
        AppConfigManager.getInstance().put("sharedpreferences_user_select_city", AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
        indexFragment.selectedCity = AppConfigManager.getInstance().getString("sharedpreferences_location_city");
        indexFragment.cityText.setText(AppConfigManager.getInstance().getString("sharedpreferences_location_city"));
        indexFragment.needReload = true;
        // page must be 1 before loadDevices runs, because IndexDeviceCallback clears the device
        // list only when page is 1; otherwise the new city's devices would be appended to the old
        // ones.
        indexFragment.page = 1;
        indexFragment.loadDevices();
        dialog.dismiss();
    }
}
