/*
 * Builds a bottom-anchored menu dialog with up to three menu rows and a cancel row from a fluent
 * Builder. build() inflates the layout, fills or hides the rows, and gives each row its own
 * click-listener class holding the Builder and the dialog. Those listeners read the Builder's
 * callback fields at click time, so listener setters called after build() still take effect. Text
 * and cancelable settings are fixed when build() runs.
 */
package com.pelvario.viewlibrary.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

/**
 * 列表式菜单对话框
 */

public class BottomListMenuDialog extends Dialog {

    public BottomListMenuDialog(Context context) {
        super(context);
    }

    public BottomListMenuDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects texts, callbacks and the cancelable flag; nothing is checked until build(), and any
     * field may stay null.
     */
    public static class Builder {
        private Context context;
        /**
         * Defaults to false, so a built dialog ignores cancel requests such as the back key unless
         * setCancelable(true) was called.
         */
        private boolean cancelable;

        private String menuOneText;
        private String menuTwoText;
        private String menuThreeText;
        private String menuCancelText;

        /**
         * Package-private so the Menu*ClickListener classes can read them on each click; null
         * means the row only dismisses the dialog.
         */
        View.OnClickListener menuOneListener;
        View.OnClickListener menuTwoListener;
        View.OnClickListener menuThreeListener;
        View.OnClickListener menuCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMenuOneText(String menuOneText) {
            this.menuOneText = menuOneText;
            return this;
        }

        public Builder setMenuTwoText(String menuTwoText) {
            this.menuTwoText = menuTwoText;
            return this;
        }

        public Builder setMenuThreeText(String menuThreeText) {
            this.menuThreeText = menuThreeText;
            return this;
        }

        public Builder setMenuCancelText(String menuCancelText) {
            this.menuCancelText = menuCancelText;
            return this;
        }

        public Builder setMenuOneListener(View.OnClickListener listener) {
            this.menuOneListener = listener;
            return this;
        }

        public Builder setMenuTwoListener(View.OnClickListener listener) {
            this.menuTwoListener = listener;
            return this;
        }

        public Builder setMenuThreeListener(View.OnClickListener listener) {
            this.menuThreeListener = listener;
            return this;
        }

        public Builder setMenuCancelListener(View.OnClickListener listener) {
            this.menuCancelListener = listener;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }

        /**
         * Creates a fresh dialog and view tree on each call, so one Builder can produce several
         * dialogs that all share its callback fields.
         */
        public BottomListMenuDialog build() {
            final BottomListMenuDialog dialog = new BottomListMenuDialog(context, R.style.mbasebottomdialog_style);
            // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list_menu, null);
            layout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            TextView menuOneView = layout.findViewById(R.id.menuOne);
            TextView menuTwoView = layout.findViewById(R.id.menuTwo);
            TextView menuThreeView = layout.findViewById(R.id.menuThree);
            TextView menuCancelView = layout.findViewById(R.id.menuCancel);
            // Rows one and cancel keep the layout's own text when theirs is null or empty; they
            // are never hidden.
            if (!TextUtils.isEmpty(menuOneText)) {
                menuOneView.setText(menuOneText);
            }

            // Rows two and three are set GONE when their text is null or empty;
            // createBottomMenuDialog never sets row three, so it shows two rows plus cancel.
            if (!TextUtils.isEmpty(menuTwoText)) {
                menuTwoView.setText(menuTwoText);
            }
            else {
                menuTwoView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(menuThreeText)) {
                menuThreeView.setText(menuThreeText);
            } else {
                menuThreeView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(menuCancelText)) {
                menuCancelView.setText(menuCancelText);
            }

            //添加选择item的监听事件
            menuOneView.setOnClickListener(new MenuOneClickListener(this, dialog));

            menuTwoView.setOnClickListener(new MenuTwoClickListener(this, dialog));

            menuThreeView.setOnClickListener(new MenuThreeClickListener(this, dialog));

            menuCancelView.setOnClickListener(new MenuCancelClickListener(this, dialog));


            dialog.setCancelable(cancelable);
            Window dialogWindow = dialog.getWindow();
            // Pins the window to the screen bottom and stretches it across the full width.
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            dialogWindow.setBackgroundDrawableResource(R.drawable.app_transparency_icon);

            // The view was inflated with a null parent, so its root layout params were dropped;
            // these explicit params give full width and content height.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
