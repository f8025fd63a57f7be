// Stand-in for Tencent Soter (com.tencent.soter.b.b.c, obfuscated SoterProcessKeyPreparationResult): a key preparation result.
package com.tencent.soter.b.b;

public class c extends d {
	public c(int errCode, String msg) {
		super(errCode, msg);
	}
}
