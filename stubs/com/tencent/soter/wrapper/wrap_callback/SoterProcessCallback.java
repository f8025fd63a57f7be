// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback): the same as its obfuscated twin b.b.b (a(result) = onResult).
package com.tencent.soter.wrapper.wrap_callback;

public interface SoterProcessCallback<T> extends com.tencent.soter.b.b.b<T> {
}
