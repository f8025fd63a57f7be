// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback): authentication state events.
package com.tencent.soter.wrapper.wrap_biometric;

public interface SoterBiometricStateCallback {
	void onStartAuthentication();

	void onAuthenticationHelp(int helpCode, CharSequence helpString);

	void onAuthenticationSucceed();

	void onAuthenticationFailed();

	void onAuthenticationCancelled();

	void onAuthenticationError(int errCode, CharSequence errString);
}
