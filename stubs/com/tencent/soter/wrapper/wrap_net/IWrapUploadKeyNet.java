// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet): the key upload network wrapper, a marker; the stand-in sends nothing.
package com.tencent.soter.wrapper.wrap_net;

public interface IWrapUploadKeyNet {
}
