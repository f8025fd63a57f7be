/*
 * Switches the detail list between fund type 1 (the rb_able button) and fund type 2 (any other
 * checked id), then reloads it.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.RadioGroup;

import com.pelvario.ttb.R;

class RemainingFundTypeListener implements RadioGroup.OnCheckedChangeListener {

    final RemainingActivity activity;

    RemainingFundTypeListener(RemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_able) {//可提现
            // Setting resumed makes RemainDetailCallback replace the list instead of appending to
            // it.
            activity.resumed = true;
            activity.detailRequest.setFundType(1);
            activity.loadDetailList();
        } else {//不可提现
            activity.resumed = true;
            activity.detailRequest.setFundType(2);
            activity.loadDetailList();
        }
    }
}
