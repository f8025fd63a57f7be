package com.pelvario.ttb.fingerprint;

import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;

/**
 * Network wrapper through which Soter uploads the app secure key (ASK).
 */
public class SoterKeyNetworkImpl implements IWrapUploadKeyNet {
}
