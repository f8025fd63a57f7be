/*
 * Reloads the unaudited fragment's adverts after a reply whose isSuccess is true. An unsuccessful
 * reply or a failure does nothing.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertUnAuditStatusFragment

class AdvertUnAuditRefreshCallback extends ResponseCallback<BaseResponse> {
    final AdvertUnAuditStatusFragment fragment;

    AdvertUnAuditRefreshCallback(AdvertUnAuditStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSuccess(BaseResponse baseresponse) {
        // A delivered body is not enough on its own; it must also report success before
        // requestAdverts is called.
        if (baseresponse.isSuccess())
            fragment.requestAdverts();
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
