/*
 * Serializable snapshot of device build properties, each filled from DeviceUtils when an instance
 * is constructed; without accessors, only field-based serialization or reflection reads them.
 */
package com.pelvario.ttb.checkupdate;

import com.pelvario.utillibrary.utils.DeviceUtils;

import java.io.Serializable;

public class OsInfo implements Serializable {
    private int sdkInt= DeviceUtils.getSdkInt();
    private String Id= DeviceUtils.getBuildId();
    private String osDevice= DeviceUtils.getDevice();
    private String display= DeviceUtils.getDisplay();
    private String Brand= DeviceUtils.getBrand();
    private String product= DeviceUtils.getProduct();
    private String model= DeviceUtils.getModel();
}
