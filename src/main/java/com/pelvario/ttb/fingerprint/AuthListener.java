/*
 * Receives biometric state changes for one authentication started by
 * FingerManager.startAuthentication and drives the manager's dialog from them. On start it
 * dismisses the caller's loading indicator and shows the dialog, and a single failed attempt
 * shakes a hint. The succeed, cancel and error outcomes each null the manager's shared canceller
 * field so the next run starts fresh.
 */
package com.pelvario.ttb.fingerprint;

import android.app.Activity;

import com.pelvario.ttb.R;

/* package */ class AuthListener implements com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback {
    /**
     * Optional; null skips the loading-dismissed notification.
     */
    final FingerManager.AuthStartListener listener;
    final FingerManager manager;
    /**
     * Used to build the dialog and to read the hint string, so it must still be alive when
     * callbacks arrive.
     */
    final Activity activity;
    final String title;

    AuthListener(FingerManager manager, FingerManager.AuthStartListener listener, Activity activity, String title) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onStartAuthentication() {
        TagLogger.logDebug(manager.tag, "soterdemo: start authentication. dismiss loading");

        if (listener != null) {
            listener.onLoadingDismissed();
        }

        // Creates the dialog on first use, otherwise clears the old hint and retitles the existing
        // dialog.
        manager.showDialog(activity, title);
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        // Help messages are only logged; the dialog's hint is left unchanged.
        TagLogger.logWarn(manager.tag, "soterdemo: onAuthenticationHelp: %d, %s", i, charSequence);
    }

    /**
     * This, onAuthenticationCancelled and onAuthenticationError each clear canceller; startAuthentication relies on that to
     * spot leftovers.
     */
    @Override
    public void onAuthenticationSucceed() {
        TagLogger.logDebug(manager.tag, "soterdemo: onAuthenticationSucceed");
        manager.canceller = null;
    }

    @Override
    public void onAuthenticationFailed() {
        TagLogger.logWarn(manager.tag, "soterdemo: onAuthenticationFailed once:");
        // Leaves canceller set, so the cancel button and back key can still cancel the running
        // authentication after a failed attempt.
        manager.showHint(activity.getString(R.string.fingerprint_normal_hint), true);
    }

    @Override
    public void onAuthenticationCancelled() {
        TagLogger.logDebug(manager.tag, "soterdemo: user cancelled authentication");
        manager.canceller = null;
    }

    @Override
    public void onAuthenticationError(int errCode, CharSequence errString) {
        TagLogger.logWarn(manager.tag, "soterdemo: onAuthenticationError: %d, %s", errCode, errString);
        manager.canceller = null;
    }
}
