/*
 * Builds a confirm dialog with a message and up to two buttons through a fluent Builder. build()
 * inflates the layout and hides the message or either button whenever its text is empty. It then
 * applies the button color and the message alignment, and attaches click listeners that receive
 * the builder and the dialog. The content is sized to four fifths of the screen width and wraps
 * its height.
 */
package com.pelvario.viewlibrary.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

public class OkCancelCommonDialog extends Dialog {

    /**
     * themeResId is passed straight to Dialog; build() always supplies R.style.custom_dialog.
     */
    public OkCancelCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String okText;
        private String cancelText;
        /**
         * A color value, not a resource id, passed directly to setTextColor; the default 0 keeps
         * the layout's button colors.
         */
        private int textColor;
        /**
         * Defaults to false, so unless setCancelable(true) is called the back button does not
         * close the dialog.
         */
        private boolean cancelable;
        private boolean gravityCenter;
        /**
         * Package-private rather than private, so classes in this package that are given the
         * builder can read them.
         */
        View.OnClickListener okListener, cancelListener;

        public Builder(Context context) {
            this.context = context;
            gravityCenter = false;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOkListener(View.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setGravityCenter(boolean gravityCenter) {
            this.gravityCenter = gravityCenter;
            return this;
        }

        /**
         * Each call creates a new dialog and view tree, and the same builder is handed to the
         * click listeners of every dialog it builds.
         */
        public OkCancelCommonDialog build() {
            final OkCancelCommonDialog dialog = new OkCancelCommonDialog(context, R.style.custom_dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ok_cancel_common, null);
            TextView message = (TextView) layout.findViewById(R.id.tv_tip);
            Button okBtn = (Button) layout.findViewById(R.id.btn_ok);
            Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
            if (TextUtils.isEmpty(this.message)) {
                message.setVisibility(View.GONE);
            } else {
                message.setText(this.message);
                // CENTER centers the text on both axes, while CENTER_VERTICAL leaves it at the
                // start horizontally.
                if (gravityCenter) {//内容居中
                    message.setGravity(Gravity.CENTER);
                } else {//内容居左
                    message.setGravity(Gravity.CENTER_VERTICAL);
                }
            }

            if (TextUtils.isEmpty(okText)) {
                okBtn.setVisibility(View.GONE);
            } else {
                okBtn.setText(okText);
            }
            if (TextUtils.isEmpty(cancelText)) {
                cancelBtn.setVisibility(View.GONE);
            } else {
                cancelBtn.setText(cancelText);
            }
            // The same color is applied to both buttons.
            if (textColor != 0) {
                okBtn.setTextColor(textColor);
                cancelBtn.setTextColor(textColor);
            }

            okBtn.setOnClickListener(new FirstActionClickListener(this, dialog));

            cancelBtn.setOnClickListener(new SecondActionClickListener(this, dialog));

            // Covers the back button only; outside-touch cancelling is not set here.
            dialog.setCancelable(cancelable);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // A 1080 px wide screen gives 1080 * 4 / 5 = 864 px; integer division drops any
            // fraction.
            int width = dm.widthPixels * 4 / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(layout, params);
            return dialog;
        }
    }
}
