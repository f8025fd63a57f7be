/*
 * Handles a pick in the AdMake city picker. It stores the chosen city's id as the activity's
 * address, shows the city's name in accountView and refreshes the submit button.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AdMakeCityPickerListener implements OnOptionsSelectListener {
    final AdMakeActivity activity;

    AdMakeCityPickerListener(AdMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // An index outside accountList leaves all state untouched.
        if (options1 < 0 || options1 >= this.activity.accountList.size()) {
            return;
        }
        String account = this.activity.accountList.get(options1);
        this.activity.address = this.activity.areaList.get(options1);
        this.activity.accountView.setText(account);
        this.activity.updateSubmitButton();
    }
}
