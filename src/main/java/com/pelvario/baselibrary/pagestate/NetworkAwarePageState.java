/*
 * Page-state retry handler that checks connectivity first: with no usable network it shows a
 * dialog offering to open settings, otherwise it calls the subclass's onNetworkRetry. The dialog
 * only appears when the retry view's context is an Activity.
 */
package com.pelvario.baselibrary.pagestate;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.hss01248.pagestate.PageListener;

public abstract class NetworkAwarePageState extends PageListener {

    @Override
    public void onRetry(View view) {
        // 自动检查网络状况
        if (!isNetworkAvailable(view.getContext())) {
            showNoNetwork(view);
        } else {
            // 有网络
            onNetworkRetry();
        }
    }

    public void showNoNetwork(View view) {
        if (view.getContext() instanceof Activity) {
            showNetworkSettingsDialog((Activity) view.getContext());
        }
    }

    private static void showNetworkSettingsDialog(Activity activity) {
        try {
            // Any exception from building or showing the dialog is printed and swallowed, so it
            // does not propagate out of onRetry.
            new AlertDialog.Builder(activity).setTitle("提示").setMessage("当前无网络").setPositiveButton("去设置", new OpenSettingsClickListener(activity))
                    .setNegativeButton("知道了", null).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline; otherwise the result is
        // the active network's isAvailable.
        if (cm == null) {
            return false;
        } else {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo == null) {
                return false;
            } else if (netWorkInfo.isAvailable()) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected abstract void onNetworkRetry();

}
