// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult): an authentication result with its signature data getExtData().
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessAuthenticationResult extends SoterProcessResultBase {
	final Object ext;

	public SoterProcessAuthenticationResult(int errCode, String errMsg, Object ext) {
		super(errCode, errMsg);
		this.ext = ext;
	}

	public Object getExtData() {
		return ext;
	}
}
