/*
 * Bare fragment that only inflates fragment_information in onSetup, with newInstance as its
 * no-argument factory.
 */
package com.pelvario.ttb.main;

import android.os.Bundle;

import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.R;

public class InformationFragment extends MBaseFragment {

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.fragment_information);
    }

}
