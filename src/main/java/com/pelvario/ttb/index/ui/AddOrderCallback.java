/*
 * Handles the reply to an order request made from GoodsDetailActivity: either outcome hides the
 * loading indicator, and only a reply whose isSuccess() is true opens ConfirmOrderActivity.
 */
package com.pelvario.ttb.index.ui;

import android.content.Intent;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;

class AddOrderCallback extends ResponseCallback<AddOrderResponseBean> {

    final GoodsDetailActivity activity;

    AddOrderCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(AddOrderResponseBean data) {
        activity.dismissLoading();
        if (data.isSuccess()) {
            Intent intent = new Intent(activity, ConfirmOrderActivity.class);
            // The whole response bean is attached under the key "order", which requires the bean
            // to be Serializable or Parcelable for putExtra to accept it.
            intent.putExtra("order", data);
            activity.startActivity(intent);

        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoading();

    }
}
