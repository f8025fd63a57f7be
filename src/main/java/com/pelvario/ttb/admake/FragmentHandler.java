/*
 * Maps handler messages to fragment callbacks: what 0 calls onPermissionGranted, what 1 calls
 * onMediaLoaded, and any other code is ignored.
 */
package com.pelvario.ttb.admake;

import android.os.Handler;
import android.os.Message;

/**
 * fragment handler
 */

class FragmentHandler extends Handler {
    final ViewPagerFileTypeFragment fragment;

    FragmentHandler(ViewPagerFileTypeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                fragment.onPermissionGranted();
                break;
            case 1:
                fragment.onMediaLoaded();
                break;
        }
    }
}
