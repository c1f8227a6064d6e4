// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.android.user.bean;

import java.io.Serializable;

public class Domain implements Serializable {
    private final String regionCode;

    public Domain(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() { return regionCode; }
}
