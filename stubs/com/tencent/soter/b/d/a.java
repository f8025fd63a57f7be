// Stand-in for Tencent Soter (com.tencent.soter.b.d.a, obfuscated SoterBiometricCanceller): a() cancels the authentication it was given to.
package com.tencent.soter.b.d;

public class a {
	private Runnable onCancel;

	/** Set by the running authentication; null when it ended. */
	public void a(Runnable onCancel) {
		this.onCancel = onCancel;
	}

	/** asyncCancelBiometricAuthentication */
	public void a() {
		Runnable r = onCancel;
		onCancel = null;
		if (r != null) r.run();
	}
}
