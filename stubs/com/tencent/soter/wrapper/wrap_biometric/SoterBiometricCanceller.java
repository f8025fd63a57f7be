// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller): asyncCancelBiometricAuthentication() cancels the authentication it was given to.
package com.tencent.soter.wrapper.wrap_biometric;

public class SoterBiometricCanceller {
	private Runnable onCancel;

	/** Set by the running authentication; null when it ended. */
	public void setOnCancel(Runnable onCancel) {
		this.onCancel = onCancel;
	}

	public void asyncCancelBiometricAuthentication() {
		Runnable r = onCancel;
		onCancel = null;
		if (r != null) r.run();
	}
}
