/*
 * Forwards the popup window's dismiss event to the owning PopupHelper's DismissCallback when one
 * is set; the field is read at dismiss time, so a callback set after setup still fires.
 */
package com.pelvario.ttb.util;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PopupHelper owner;

    PopupDismissListener(PopupHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
