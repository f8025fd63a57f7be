package com.pelvario.ttb.fingerprint;

import com.tencent.soter.wrapper.wrap_net.IWrapGetChallengeStr;

/**
 * Network wrapper through which Soter gets the challenge it signs with the fingerprint key.
 */
public class SoterAuthNetworkImpl implements IWrapGetChallengeStr {
}
