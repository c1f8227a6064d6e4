/*
 * Declares the IPanelmore manager through the TuyaOptimusService annotation; init does nothing,
 * and both getters return constants.
 */
package com.tuya.smart.bizbundle.panelmore;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

/**
 * PanelmoreSDK
 */
@TuyaOptimusService(IPanelmore.class)
public class PanelmoreSDK extends AbstractOptimusManager implements IPanelmore {
    public long identifier_2() {
        return 41L;
    }

    /**
     * Empty, so this manager keeps no Context or other state.
     */
    @Override
    public void init(Context builder) {
    }
    @Override
    public String version() {
        return "3.32.5-8";
    }
}
