// Stand-in for Tuya's home SDK: homes, devices, scenes and the uid account live in memory on this device.
package com.tuya.smart.sdk;

public final class TuyaSdk {
    private static final TuyaEventBus EVENT_BUS = new TuyaEventBus();

    public static TuyaEventBus getEventBus() {
        return EVENT_BUS;
    }
}
