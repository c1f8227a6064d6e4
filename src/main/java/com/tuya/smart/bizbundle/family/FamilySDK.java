/*
 * Declares the IFamily manager on AbstractOptimusManager, with a no-op init and constant
 * identifier_2 and version results.
 */
package com.tuya.smart.bizbundle.family;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

/**
 * FamilySDK
 */
@TuyaOptimusService(IFamily.class)
public class FamilySDK extends AbstractOptimusManager implements IFamily {
    public long identifier_2() {
        return 43L;
    }

    /**
     * Does nothing with the Context it receives, so any init order works.
     */
    @Override
    public void init(Context builder) {
    }
    @Override
    public String version() {
        return "3.32.5-8";
    }
}
