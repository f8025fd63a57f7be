/*
 * Button handler for the delete-confirmation dialog. The left button only closes it; the right
 * button asks the fragment to delete the advert captured at construction, then closes it.
 */
package com.pelvario.ttb.usercenter.ui;

import android.app.Dialog;
import android.view.View;

import com.pelvario.viewlibrary.dialogs.SimpleDialog;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditStatusFragment

class AdvertAuditDialogListener implements SimpleDialog.OnButtonClickListener {
    /**
     * The id and key are kept exactly as given; nothing here checks them for null or empty before
     * they reach deleteAdvert.
     */
    final String advertId;
    final AdvertAuditStatusFragment fragment;
    final String objKey;

    AdvertAuditDialogListener(AdvertAuditStatusFragment fragment, String advertId, String objKey) {
        this.fragment = fragment;
        this.advertId = advertId;
        this.objKey = objKey;
    }

    @Override
    public void onLeftClick(View view, Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRightClick(View view, Dialog dialog) {
        fragment.deleteAdvert(advertId, objKey);
        dialog.dismiss();
    }
}
