/*
 * Caps the quantity typed into the detail page's count field at the adCount of the loaded detail
 * response, and also at the adCount of the loaded collect response. Only afterTextChanged acts.
 * Non-empty text is compared as a BigInteger, so long digit strings do not overflow, and a value
 * above a cap is replaced by that cap with a toast naming the maximum.
 */
package com.pelvario.ttb.index.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigInteger;

import com.pelvario.utillibrary.utils.ToastUtil;

class GoodsDetailAdCountWatcher implements TextWatcher {

    final GoodsDetailActivity activity;

    GoodsDetailAdCountWatcher(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (s != null) {
            String result = s.toString();
            if (!TextUtils.isEmpty(result)) {
                if (activity.detailResponse != null) {
                    // Example: with adCount 50, typing 120 gives 120 > 50, so the field is set to
                    // "50", while 50 itself passes. Text that is not an integer makes the
                    // BigInteger constructor throw.
                    if (new BigInteger(result).compareTo(BigInteger.valueOf(activity.detailResponse.getData().getAdCount())) > 0) {
                        activity.numInput.setMBaseEditText(activity.detailResponse.getData().getAdCount() + "");
                        ToastUtil.show("最大可输入数量:" + activity.detailResponse.getData().getAdCount());
                    }
                }

                if (activity.collectResponse != null) {
                    if (new BigInteger(result).compareTo(BigInteger.valueOf(activity.collectResponse.getData().getAdCount())) > 0) {
                        activity.numInput.setMBaseEditText(activity.collectResponse.getData().getAdCount() + "");
                        ToastUtil.show("最大可输入数量:" + activity.collectResponse.getData().getAdCount());
                    }
                }

            }
        }

    }
}
