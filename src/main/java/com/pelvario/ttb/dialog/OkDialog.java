/*
 * Builds a confirmation dialog through a fluent builder. The setters record title, tip, button
 * texts, listeners, color and flags. build inflates dialog_ok_tip, shows or hides each view based
 * on which texts are set, and wires both buttons so they dismiss after the caller's listener. The
 * dialog is sized to four fifths of the screen width.
 */
package com.pelvario.ttb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvario.ttb.R;

public class OkDialog extends Dialog {
    public OkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter returns the builder for chaining. Nothing is applied until build, and every
     * build makes a new dialog from the current values.
     */
    public static class OkDialogBuilder {
        private String title;
        private String tip;
        private String okText;
        private String cancelText;
        /**
         * Package-private so OkDialogClickListener can read it at click time.
         */
        View.OnClickListener okClickListener;
        private View.OnClickListener cancelClickListener;
        /**
         * Defaults to false, so unless setCancelable(true) is called, back presses do not close
         * the dialog.
         */
        private boolean cancelable;
        private Context context;
        /**
         * Zero means no color was set; see build.
         */
        private int buttonColor;
        private boolean centerTip;

        public OkDialogBuilder(Context context) {
            this.context = context;
            // The tip text is vertically centered unless setTipCentered(true) is called.
            centerTip = false;
        }

        public OkDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OkDialogBuilder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public OkDialogBuilder setOkText(String text) {
            this.okText = text;
            return this;
        }

        public OkDialogBuilder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public OkDialogBuilder setOkClickListener(View.OnClickListener listener) {
            this.okClickListener = listener;
            return this;
        }

        public OkDialogBuilder setCancelClickListener(View.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public OkDialogBuilder setCancelable(boolean b) {
            cancelable = b;
            return this;
        }

        public OkDialogBuilder setButtonColor(int color) {
            buttonColor = color;
            return this;
        }

        public OkDialogBuilder setTipCentered(boolean b) {
            centerTip = b;
            return this;
        }

        public OkDialog build() {
            // Final so the anonymous cancel listener can dismiss it.
            final OkDialog dialog = new OkDialog(context, R.style.custom_dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ok_tip, null);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvTip = (TextView) layout.findViewById(R.id.tv_tip);
            Button btnOk = (Button) layout.findViewById(R.id.btn_ok);
            Button btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
            // Title and cancel button are made visible only when their text is non-empty;
            // otherwise their layout visibility stands.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                btnCancel.setText(cancelText);
                btnCancel.setVisibility(View.VISIBLE);
            }
            // An empty tip hides its view entirely, with GONE, so it takes no space.
            if (TextUtils.isEmpty(tip)) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setText(tip);
                if (centerTip) {
                    tvTip.setGravity(Gravity.CENTER);
                } else {
                    tvTip.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
            // With no OK text the OK button is removed, leaving only the cancel button if one was
            // given.
            if (TextUtils.isEmpty(okText)) {
                btnOk.setVisibility(View.GONE);
            } else {
                btnOk.setText(okText);
            }
            // A color whose int value is 0 cannot be applied, since 0 counts as unset; any other
            // value colors both buttons' text.
            if (buttonColor != 0) {
                btnOk.setTextColor(buttonColor);
                btnCancel.setTextColor(buttonColor);
            }

            // OK clicks go through OkDialogClickListener, which dispatches a closure that calls
            // the OK listener and then dismisses.
            btnOk.setOnClickListener(new OkDialogClickListener(this, dialog));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so a later
                    // setCancelClickListener still takes effect.
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    // Always dismisses, whether or not a cancel listener was set.
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(cancelable);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Width is four fifths of the display: 1080 pixels give 864. Height wraps the content.
            dialog.setContentView(layout, new LinearLayout.LayoutParams(dm.widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
