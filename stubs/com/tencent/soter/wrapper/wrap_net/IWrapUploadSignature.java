// Stand-in for Tencent Soter (com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature): the upload-signature network wrapper, a marker; the stand-in sends nothing.
package com.tencent.soter.wrapper.wrap_net;

public interface IWrapUploadSignature {
}
