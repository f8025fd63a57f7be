// Stand-in for Tencent Soter (com.tencent.soter.b.d.e, obfuscated SoterBiometricStateCallback): authentication state events.
package com.tencent.soter.b.d;

public interface e {
	/** onStartAuthentication */
	void a();

	/** onAuthenticationHelp */
	void a(int helpCode, CharSequence helpString);

	/** onAuthenticationSucceed */
	void b();

	/** onAuthenticationFailed */
	void c();

	/** onAuthenticationCancelled */
	void d();

	/** onAuthenticationError */
	void b(int errCode, CharSequence errString);
}
