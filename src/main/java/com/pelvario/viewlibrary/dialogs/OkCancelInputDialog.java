/*
 * Builds a dialog with a text field and up to two buttons through a fluent Builder. build()
 * inflates the layout, enables the field only when requested, hides buttons whose text is empty,
 * and attaches OkInputClickListener and CancelInputClickListener, both holding the builder and the
 * dialog. On OK, the entered text goes to InputConfirmListener and then okListener runs. On
 * cancel, cancelListener runs. In both cases the dialog is then dismissed.
 */
package com.pelvario.viewlibrary.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

public class OkCancelInputDialog extends Dialog {

    public OkCancelInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface InputConfirmListener {
        /**
         * input is the field's text at the moment OK is tapped, and view is the tapped OK button.
         */
        void onInputConfirmed(String input, View view);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String okText;
        private String cancelText;
        /**
         * A color value applied to both buttons; 0 leaves the layout's colors.
         */
        private int buttonTextColor;
        private boolean cancelable;
        /**
         * False by default, so the field stays disabled unless setEnableInput(true) is called;
         * even a disabled field still has its text read on OK.
         */
        private boolean enableInput;
        /**
         * Package-private so the click listeners can read them at click time; changes made after
         * build() therefore affect dialogs already built.
         */
        InputConfirmListener callback;
        View.OnClickListener okListener;
        View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
            enableInput = false;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCallback(InputConfirmListener callback) {
            this.callback = callback;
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
            this.buttonTextColor = textColor;
            return this;
        }

        public Builder setEnableInput(boolean enableInput) {
            this.enableInput = enableInput;
            return this;
        }

        public OkCancelInputDialog build() {
            OkCancelInputDialog dialog = new OkCancelInputDialog(context, R.style.custom_dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ok_cancel_input, null);
            TextView message = (TextView) layout.findViewById(R.id.tv_tip);
            // The OK handler finds this field again by id on the dialog, which works because
            // setContentView below attaches this layout.
            final EditText input = (EditText) layout.findViewById(R.id.et_content);
            Button okBtn = (Button) layout.findViewById(R.id.btn_ok);
            Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
            input.setEnabled(enableInput);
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
            if (buttonTextColor != 0) {
                okBtn.setTextColor(buttonTextColor);
                cancelBtn.setTextColor(buttonTextColor);
            }
            okBtn.setOnClickListener(new OkInputClickListener(this, dialog));

            cancelBtn.setOnClickListener(new CancelInputClickListener(this, dialog));
            // Covers the back button only.
            dialog.setCancelable(cancelable);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Same four-fifths width as the common dialog; for example, 720 px gives 576 px.
            int width = dm.widthPixels * 4 / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(layout, params);
            return dialog;
        }
    }
}
