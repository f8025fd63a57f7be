/*
 * Fills the message-type list from a server reply and switches the loading view to content, or to
 * its error state when the request fails.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.MessageTypeListResponseBean;

class MessageTypeListCallback extends ResponseCallback<MessageTypeListResponseBean> {

    final MessageTypeListActivity activity;

    MessageTypeListCallback(MessageTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(MessageTypeListResponseBean response) {

        // The list is emptied before the success check, so an unsuccessful reply leaves it empty
        // while the content view is still shown.
        activity.messageTypes.clear();
        if (response.isSuccess()) {

            activity.messageTypes.addAll(response.getData());
            activity.messageTypeAdapter.notifyDataSetChanged();
        }
        activity.loadingView.showContent();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        activity.loadingView.showError();
    }
}
