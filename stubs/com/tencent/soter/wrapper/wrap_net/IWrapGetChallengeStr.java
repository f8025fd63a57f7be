// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_net.IWrapGetChallengeStr): the challenge query network wrapper, a marker; the stand-in sends nothing.
package com.tencent.soter.wrapper.wrap_net;

public interface IWrapGetChallengeStr {
}
