// Stand-in for Tencent Soter (com.tencent.soter.b.b.d, obfuscated SoterProcessNoExtResult): a result with error code n_ (0 = success).
package com.tencent.soter.b.b;

public class d {
	public int n_;
	public String msg;

	public d(int errCode, String msg) {
		n_ = errCode;
		this.msg = msg;
	}

	/** isSuccess */
	public boolean a() {
		return n_ == 0;
	}

	@Override
	public String toString() {
		return "errCode: " + n_ + ", errMsg: " + msg;
	}
}
