// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback): hears the result of a process.
package com.tencent.soter.wrapper.wrap_callback;

public interface SoterProcessCallback<T extends SoterProcessResultBase> {
	void onResult(T result);
}
