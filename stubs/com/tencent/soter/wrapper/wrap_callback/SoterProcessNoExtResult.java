// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult): the same as its obfuscated twin b.b.d.
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessNoExtResult extends com.tencent.soter.b.b.d {
	public SoterProcessNoExtResult(int errCode, String msg) {
		super(errCode, msg);
	}
}
