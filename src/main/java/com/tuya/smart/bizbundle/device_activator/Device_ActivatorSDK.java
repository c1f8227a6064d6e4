/*
 * Declares a manager for IDevice_Activator through the TuyaOptimusService annotation; init ignores
 * its Context, and identifier_2 and version return fixed constants.
 */
package com.tuya.smart.bizbundle.device_activator;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

/**
 * Device_ActivatorSDK
 */
@TuyaOptimusService(IDevice_Activator.class)
public class Device_ActivatorSDK extends AbstractOptimusManager implements IDevice_Activator {
    public long identifier_2() {
        return 37L;
    }

    /**
     * Empty, so starting this manager needs no setup and keeps no Context.
     */
    @Override
    public void init(Context builder) {
    }
    @Override
    public String version() {
        return "3.32.5-8";
    }
}
