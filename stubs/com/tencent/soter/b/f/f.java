// Stand-in for Tencent Soter (com.tencent.soter.b.f.f, obfuscated upload-signature network wrapper): a marker; the stand-in sends nothing.
package com.tencent.soter.b.f;

public interface f {
}
