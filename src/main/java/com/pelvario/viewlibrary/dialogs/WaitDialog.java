/*
 * Shows a centered wait dialog whose single message text view is inflated once from a layout.
 * setMessage fills or hides the text and then shows the dialog itself, cancelable by an outside
 * touch. show() leaves the text unchanged and blocks outside touches. Both allow the back key to
 * cancel.
 */
package com.pelvario.viewlibrary.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

public class WaitDialog extends Dialog {
    private View contentView;
    private TextView messageView;
    private Context context;

    public WaitDialog(Context context) {
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.mbasewaitdialog_layout, null);
        messageView = (TextView) contentView.findViewById(R.id.wait_tv);
    }

    /**
     * Also shows the dialog, so calling it again on a showing dialog reruns the setup and show; a
     * null or empty message hides the text view.
     */
    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);// 点击外部可关闭
        setCancelable(true);// 点击后退键可关闭
        super.show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);// 点击外部不可关闭
        setCancelable(true);// 点击后退键可关闭
        super.show();
    }
}
