/*
 * Handles the reply to an add-advert request. A successful reply starts the upload service for the
 * activity's pending file, closes the add screen and opens the advert list. A failure gives the
 * save button its yellow background, enables it again and hides the loading indicator, so the user
 * can retry. An unsuccessful reply changes nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.R;
import com.pelvario.ttb.service.UploadFileBean;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.util.ActivityNavigator;

class AdvertAddCallback extends ResponseCallback<AddAdvertReponseBean> {
    final AdvertAddActivity activity;

    AdvertAddCallback(AdvertAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(AddAdvertReponseBean response) {
        if (response.isSuccess()) {
            // The reply's data goes into UploadFileBean with the request's URL and object key.
            ActivityNavigator.startUploadFileService(activity, new UploadFileBean(activity.request.getUrl(), activity.request.getObjKey(), 0, response.getData()));
            activity.finish();
            Intent intent = new Intent(activity, AdvertsListActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        activity.saveButton.setBackgroundResource(R.color.yellow);
        activity.saveButton.setEnabled(true);
        activity.dismissLoading();
    }
}
