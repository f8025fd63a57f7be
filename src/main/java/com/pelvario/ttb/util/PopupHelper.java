/*
 * Wraps a full-screen, focusable PopupWindow that shows a given content view below an anchor view.
 * setup creates the window, and show and dismiss drive it. An optional DismissCallback hears every
 * dismissal through PopupDismissListener.
 */
package com.pelvario.ttb.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {

    private PopupWindow popupWindow;
    private View contentView;
    private View anchorView;
    private Context context;

    public PopupHelper(Context context, View contentView, View anchorView) {
        this.context = context;
        this.contentView = contentView;
        this.anchorView = anchorView;
        setup();
    }


    public void setup() {
        // The last argument makes the window focusable, so it takes key input and the back key
        // closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background, together with outside touch enabled, lets a touch outside the
        // window close it.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public void show() {
        popupWindow.showAsDropDown(anchorView);
    }

    public void dismiss() {
        // Calling dismiss while the window is hidden does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    DismissCallback dismissListener;

    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return  popupWindow.isShowing();
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
