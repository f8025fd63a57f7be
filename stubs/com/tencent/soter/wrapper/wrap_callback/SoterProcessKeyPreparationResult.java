// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult): a key preparation result.
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessKeyPreparationResult extends SoterProcessResultBase {
	public SoterProcessKeyPreparationResult(int errCode, String errMsg) {
		super(errCode, errMsg);
	}
}
