/*
 * Shows a centered wait dialog with an optional message over a transparent window background. The
 * content view is inflated once in the constructor, and both showMessage and show set it on the
 * window, configure cancelling and display the dialog. showMessage hides the text line for a null
 * or empty message, while show keeps whatever setMessage last set.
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

public class LoadingDialog extends Dialog{

    private Context context;
    private View contentView;
    private TextView waitText;

    public LoadingDialog(Context context) {
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.mbasewaitdialog_layout, null);
        waitText = (TextView) contentView.findViewById(R.id.wait_tv);
    }

    public void showMessage(CharSequence message) {
        this.showMessage(message, true);
    }

    /**
     * cancelAble controls both back-button and outside-touch cancelling; the one-argument form
     * passes true.
     */
    public void showMessage(CharSequence message, boolean cancelAble) {
        if (TextUtils.isEmpty(message)) {
            // Clears the old text as well as hiding the line.
            waitText.setText("");
            waitText.setVisibility(View.GONE);
        } else {
            waitText.setText(message);
            waitText.setVisibility(View.VISIBLE);
        }
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        this.setContentView(contentView);
        this.setCanceledOnTouchOutside(cancelAble);
        this.setCancelable(cancelAble);
        super.show();
    }

    /**
     * Changes only the text, not its visibility, so a line hidden by an empty showMessage stays
     * hidden.
     */
    public void setMessage(String msg) {
        waitText.setText(msg);
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        this.setContentView(contentView);
        // Unlike showMessage, this never closes on an outside touch, though the back button still
        // closes it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        super.show();
    }
}
