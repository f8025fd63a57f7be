/*
 * Reply handler for FeedBackActivity's submission. Any delivered reply shows a toast, opens
 * UserFeedBackSuccessActivity and finishes the feedback screen. onFailure does nothing, so on
 * failure the form stays open.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.ToastUtil;

class FeedBackSubmitCallback extends ResponseCallback<BaseResponse> {

    final FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(BaseResponse baseResponse) {
        ToastUtil.show("");
        Intent intent = new Intent(activity, UserFeedBackSuccessActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity removes the form from the back stack, so Back from the
        // success screen does not return to it.
        activity.finish();
    }

    @Override
    public void onFailure(String error, String msg) {
    }
}
