/*
 * Handles the reply to a collect cancel for CollectFragment. On a successful business code it
 * resets the fragment to page 1, sets needReload and calls reload; a failure or an unsuccessful
 * code leaves the list untouched.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.CollectResponseBean;

class CollectCancelCallback extends ResponseCallback<CollectResponseBean> {
    final CollectFragment collectFragment;

    CollectCancelCallback(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    @Override
    public void onDataSuccess(CollectResponseBean data) {
        // isSuccess compares code with the SUCCESS constant as a string, so a missing code counts
        // as failure.
        if (data.isSuccess()) {
            // Success restarts from page 1, so the list callback clears items before adding them.
            collectFragment.pageNum = 1;
            collectFragment.needReload = true;
            collectFragment.reload();
        }
    }

    @Override
    public void onFailure(String code, String errorMsg) {
    }
}
