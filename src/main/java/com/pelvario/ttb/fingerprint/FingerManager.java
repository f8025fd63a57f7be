/*
 * Runs the fingerprint payment flow on top of the soter wrapper and owns the prompt dialog shown
 * during it. startFingerprintCheck prepares the auth key and reports success through AuthCallback.
 * startAuthentication creates a fresh canceller and requests authorize-and-sign, with an
 * AuthListener that shows the dialog and clears the canceller when the process ends. The dialog's
 * cancel paths and release both reach cancelAuthentication through that shared canceller field.
 */
package com.pelvario.ttb.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.tencent.soter.wrapper.SoterWrapperApi;

/**
 * Business handler
 */
public class FingerManager {

    /**
     * Notifier to receive the auth result
     */
    public interface FingerResultListener {
        public void onFingerprintResult(String orderId, boolean success);

    }

    public static FingerManager instance;

    /**
     * Inflates the content view and loads the animation once; every dialog built later reuses this
     * same view.
     */
    public FingerManager(Context context) {
        inflateContentView(context);
        loadAnimation(context);
    }

    private void reset() {
    }

    /**
     * Safe to call before any dialog exists; it only dismisses a dialog that is currently showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void loadAnimation(Context context) {
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_flash);
    }

    private void inflateContentView(Context context) {
        // Inflated without a parent so it can be handed to the dialog as its view.
        contentView = LayoutInflater.from(context).inflate(R.layout.fingerprint_layout, null);
        hintView = (TextView) contentView.findViewById(R.id.error_hint_msg);
    }

    /**
     * Auth listener to get dialog dismiss request
     */
    public interface AuthStartListener {
        void onLoadingDismissed();
    }

    public interface TextResultListener {
        void onTextReceived(String result);
    }

    /**
     * The order id serves both as the id for the key upload and as the title passed to
     * AuthCallback, so the result listener gets the order id back.
     */
    public void startFingerprintCheck(String orderId, final FingerResultListener fingerResultListener) {
        UploadAuthKeyRequestOnPayIdImpl uploadImplOnPayId = new UploadAuthKeyRequestOnPayIdImpl(orderId);
        SoterWrapperApi.prepareAuthKey(new AuthCallback(this, fingerResultListener, orderId), false, true, FingerprintConfig.SOTER_AUTH_TYPE, uploadImplOnPayId, new SoterKeyNetworkImpl());

    }

    private void logUserRequest() {
        TagLogger.logInfo(tag, "soterdemo: user request use fingerprint payment");
    }

    public void startAuthentication(Activity activity, com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback<com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult> appCallback, String title, com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature request, AuthStartListener startListener) {
        TagLogger.logInfo(tag, "soterdemo: start authentication: title: %s", title);
        // A leftover canceller means the last run never reached succeed, cancel or error; it is
        // dropped without being cancelled.
        if (canceller != null) {
            TagLogger.logWarn(tag, "soterdemo: last canceller is not null. should not happen because we will set it to null every time we finished the process");
            canceller = null;
        }
        // A new canceller per run; it is passed into the params so cancelAuthentication can stop
        // this run.
        canceller = new com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller();

        com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback<com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult> myCallback = appCallback;
        // The caller's callback gets the sign result, while the AuthListener built here receives
        // the state changes and drives the dialog.
        SoterWrapperApi.requestAuthorizeAndSign(myCallback, new com.tencent.soter.wrapper.wrap_task.AuthenticationParam.AuthenticationParamBuilder()
                .setScene(1).setContext(MainApplication.initSdkConfig())
                .setSoterBiometricCanceller(canceller)
                .setIWrapGetChallengeStr(new SoterAuthNetworkImpl())
                .setIWrapUploadSignature(request)
                .setSoterBiometricStateCallback(new AuthListener(this, startListener, activity, title)).build());
    }

    void showDialog(Activity activity, String title) {
        // The first call builds the dialog with that call's activity; later calls reuse it with
        // only the title and hint reset.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setCancelable(true)
                    .setOnCancelListener(new CancelListener(this))
                    .setNegativeButton(activity.getString(R.string.app_cancel), new CancelClickListener(this))
                    .setView(contentView)
                    .create();
        } else {
            showHint("", false);
            dialog.setTitle(title);
        }

        // Showing a dialog for a finishing activity is skipped, so nothing appears in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void onStarted() {
    }

    /**
     * Does nothing when contentView is null; vibrate plays the shake animation on the hint text.
     */
    void showHint(String hint, boolean vibrate) {
        if (contentView != null) {
            hintView.setText(hint);

            if (vibrate) {
                hintView.startAnimation(shakeAnimation);
            }
        }
    }

    /**
     * Dismisses first, then cancels any running authentication, then calls SoterWrapperApi.tryStopAllSoterTask().
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        cancelAuthentication();
        SoterWrapperApi.tryStopAllSoterTask();
    }

    /**
     * No-op when no authentication is running, so it can be called from any cancel path
     * repeatedly.
     */
    final void cancelAuthentication() {
        if (canceller != null) {
            canceller.asyncCancelBiometricAuthentication();
        }
    }


    /**
     * Log tag shared with AuthListener's log calls.
     */
    String tag = "FingerManager";
    private Dialog dialog = null;
    private View contentView = null;
    private TextView hintView = null;
    private Animation shakeAnimation = null;


    /**
     * Set by startAuthentication and nulled by AuthListener when a run ends; non-null means a run
     * may be in progress.
     */
    com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller canceller = null;

}
