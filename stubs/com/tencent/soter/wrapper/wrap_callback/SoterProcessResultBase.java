// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessResultBase, with the errCode, errMsg and isSuccess of its base SoterCoreResult): a result with error code errCode (0 = success).
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessResultBase {
	public int errCode;
	public String errMsg;

	public SoterProcessResultBase(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public boolean isSuccess() {
		return errCode == 0;
	}

	@Override
	public String toString() {
		return "errCode: " + errCode + ", errMsg: " + errMsg;
	}
}
