// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.simple;

/** The most devices a home may hold. */
public class SimpleMaxAllowDeviceNumLogic {
    public static final int DEFAULT_MAX = 128;
    private int maxAllowNum = DEFAULT_MAX;

    public SimpleMaxAllowDeviceNumLogic(Object owner) {
    }

    public void addMaxAllowNumChangeListener() {
    }

    public int getMaxAllowNum() {
        return maxAllowNum;
    }

    public void removeObserver() {
    }
}
