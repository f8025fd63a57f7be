package com.pelvario.ttb.soter;

import com.tencent.soter.wrapper.wrap_net.IWrapGetSupportNet;

/**
 * Network wrapper Soter init asks whether this device supports Soter.
 */
public class GetSupportNetWrapper implements IWrapGetSupportNet {
}
