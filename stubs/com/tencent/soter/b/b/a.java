// Stand-in for Tencent Soter (com.tencent.soter.b.b.a, obfuscated SoterProcessAuthenticationResult): an authentication result with its signature data d().
package com.tencent.soter.b.b;

public class a extends d {
	final Object ext;

	public a(int errCode, String msg, Object ext) {
		super(errCode, msg);
		this.ext = ext;
	}

	/** getExtData */
	public Object d() {
		return ext;
	}
}
