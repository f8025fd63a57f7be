/*
 * Replaces the unaudited fragment's advert list with the data of a list response and redraws the
 * adapter. Failures leave the list as it was.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertUnAuditStatusFragment

class AdvertUnAuditListCallback extends ResponseCallback<AdvertListResponeBean> {
    final AdvertUnAuditStatusFragment fragment;

    AdvertUnAuditListCallback(AdvertUnAuditStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(AdvertListResponeBean response) {
        // Clearing and refilling keeps the same list object that the adapter and click listeners
        // read. A null getData() makes addAll throw after the clear, leaving the list empty.
        fragment.advertList.clear();
        fragment.advertList.addAll(response.getData());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
