/*
 * Swaps the fragment shown in fl_container when the withdraw method radio changes. Checking
 * rb_alipay shows fragments[0]; any other checked id shows fragments[1].
 */
package com.pelvario.ttb.usercenter.ui;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.pelvario.ttb.R;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WithDrawActivity

class WithDrawRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final WithDrawActivity activity;

    WithDrawRadioListener(WithDrawActivity withdrawactivity) {
        activity = withdrawactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (i == R.id.rb_alipay) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, (Fragment) activity.fragments.get(0)).commit();
            return;
        } else {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, (Fragment) activity.fragments.get(1)).commit();
            return;
        }
    }
}
