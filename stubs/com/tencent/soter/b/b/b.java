// Stand-in for Tencent Soter (com.tencent.soter.b.b.b, obfuscated SoterProcessCallback): a(result) = onResult.
package com.tencent.soter.b.b;

public interface b<T> {
	void a(T result);
}
