// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_net.IWrapGetSupportNet): the support query network wrapper, a marker; the stand-in sends nothing.
package com.tencent.soter.wrapper.wrap_net;

public interface IWrapGetSupportNet {
}
