// Stand-in for Umeng's obfuscated twin of DeviceConfig (com.umeng.commonsdk.statistics.a.b): the same A(ctx)/s(ctx).
package com.umeng.commonsdk.statistics.a;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class b extends DeviceConfig {
}
