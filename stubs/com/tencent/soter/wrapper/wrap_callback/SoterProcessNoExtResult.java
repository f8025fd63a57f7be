// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult): a result without extra data.
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessNoExtResult extends SoterProcessResultBase {
	public SoterProcessNoExtResult(int errCode, String errMsg) {
		super(errCode, errMsg);
	}
}
