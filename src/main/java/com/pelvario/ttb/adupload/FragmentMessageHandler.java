/*
 * Relays handler messages to the fragment: what 0 calls onLoadStart and what 1 calls onLoadFinish;
 * other codes are ignored.
 */
package com.pelvario.ttb.adupload;

import android.os.Handler;
import android.os.Message;

class FragmentMessageHandler extends Handler {
    final ViewPagerFileTypeFragment fragment;

    FragmentMessageHandler(ViewPagerFileTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // PermissionObserver sends 0, and FolderLoadListener sends 1.
        switch (msg.what) {
            case 0:
                fragment.onLoadStart();
                break;
            case 1:
                fragment.onLoadFinish();
                break;
            default:
                break;
        }
    }
}
